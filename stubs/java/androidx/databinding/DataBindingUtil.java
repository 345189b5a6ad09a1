// Replacement for the androidx data-binding runtime: sets an activity's layout and returns the
// binding that the app's mapper gives for its root.
package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return (T) sMapper.getDataBinder(null, content.getChildAt(content.getChildCount() - 1), layoutId);
    }
}
