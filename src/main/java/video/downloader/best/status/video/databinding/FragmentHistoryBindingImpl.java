package video.downloader.best.status.video.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_history, a layout with no bound views or variables.
 */
public class FragmentHistoryBindingImpl extends ViewDataBinding {
  public FragmentHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
