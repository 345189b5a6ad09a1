package video.downloader.best.status.video.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_likee, a layout with no bound views or variables.
 */
public class ActivityLikeeBindingImpl extends ViewDataBinding {
  public ActivityLikeeBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
