package video.downloader.best.status.video.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_instagram, a layout with no bound views or variables.
 */
public class ActivityInstagramBindingImpl extends ViewDataBinding {
  public ActivityInstagramBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
