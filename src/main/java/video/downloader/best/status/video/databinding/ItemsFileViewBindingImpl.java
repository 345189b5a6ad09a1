package video.downloader.best.status.video.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.items_file_view, a layout with no bound views or variables.
 */
public class ItemsFileViewBindingImpl extends ViewDataBinding {
  public ItemsFileViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
