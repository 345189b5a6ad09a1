package video.downloader.best.status.video.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fragment_whatsapp_image, a layout with no bound views or variables.
 */
public class FragmentWhatsappImageBindingImpl extends ViewDataBinding {
  public FragmentWhatsappImageBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
