package video.downloader.best.status.video.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.activity_whatsapp, a layout with no bound views or variables.
 */
public class ActivityWhatsappBindingImpl extends ViewDataBinding {
  public ActivityWhatsappBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
}
