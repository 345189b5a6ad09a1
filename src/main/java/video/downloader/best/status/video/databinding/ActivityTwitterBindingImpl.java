package video.downloader.best.status.video.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_twitter, a layout with no bound views or variables.
 */
public class ActivityTwitterBindingImpl extends ViewDataBinding {
  public ActivityTwitterBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
