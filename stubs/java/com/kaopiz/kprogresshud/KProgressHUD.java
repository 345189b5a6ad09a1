// Replacement for KProgressHUD, which is not served here: a dialog with a spinner and a label,
// dimmed behind and cancellable as set, gone on dismiss.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final ProgressBar spinner;
    private final TextView label;
    private int animationSpeed = 1;

    private KProgressHUD(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(48, 48, 48, 48);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(24);
        box.setBackground(background);
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        box.addView(spinner);
        box.addView(label);
        dialog.setContentView(box);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    /** The one style there is: an indeterminate spinner. */
    public KProgressHUD setStyle(Style style) {
        // The style is ignored, unlike the library, which picks its indicator by it; here the
        // indeterminate spinner always stays.
        return this;
    }

    public KProgressHUD setLabel(String text) {
        label.setText(text);
        return this;
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /** Turns per second of the spinner. */
    public KProgressHUD setAnimationSpeed(int speed) {
        animationSpeed = speed;
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        dialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    /**
     * Unlike the library, which does nothing for a HUD already showing, each call starts a new
     * spin and shows the dialog again.
     */
    public KProgressHUD show() {
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000 / Math.max(1, animationSpeed));
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        spinner.startAnimation(spin);
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            spinner.clearAnimation();
            dialog.dismiss();
        }
    }
}
