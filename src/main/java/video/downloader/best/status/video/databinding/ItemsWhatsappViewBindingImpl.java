package video.downloader.best.status.video.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.items_whatsapp_view, a layout with no bound views or variables.
 */
public class ItemsWhatsappViewBindingImpl extends ViewDataBinding {
  public ItemsWhatsappViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
