package video.downloader.best.status.video.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_gallery, a layout with no bound views or variables.
 */
public class ActivityGalleryBindingImpl extends ViewDataBinding {
  public ActivityGalleryBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
