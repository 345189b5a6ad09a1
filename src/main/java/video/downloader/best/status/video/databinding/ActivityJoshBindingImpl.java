package video.downloader.best.status.video.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_josh, a layout with no bound views or variables.
 */
public class ActivityJoshBindingImpl extends ViewDataBinding {
  public ActivityJoshBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
