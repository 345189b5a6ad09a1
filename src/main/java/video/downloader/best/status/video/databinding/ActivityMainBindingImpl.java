/*
 * Holds the two views of the main layout that MainActivity uses, each looked up once by id in the
 * inflated root.
 */
package video.downloader.best.status.video.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.smarteist.autoimageslider.SliderView;

import video.downloader.best.status.video.R;

/**
 * Binding for R.layout.activity_main: the banner slider and the banner ad view.
 */
public class ActivityMainBindingImpl extends ViewDataBinding {
  public final SliderView imageSlider;

  public final AdView adView;

  public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // findViewById yields null when the root has no view with that id; the 0 passed to super means
    // no observed fields.
    this.imageSlider = root.findViewById(R.id.imageSlider);
    this.adView = root.findViewById(R.id.adView);
  }
}
