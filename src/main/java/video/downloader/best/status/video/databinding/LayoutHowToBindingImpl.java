package video.downloader.best.status.video.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.layout_how_to, a layout with no bound views or variables.
 */
public class LayoutHowToBindingImpl extends ViewDataBinding {
  public LayoutHowToBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
