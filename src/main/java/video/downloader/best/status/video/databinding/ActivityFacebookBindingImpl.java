package video.downloader.best.status.video.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_facebook, a layout with no bound views or variables.
 */
public class ActivityFacebookBindingImpl extends ViewDataBinding {
  public ActivityFacebookBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
