// Replacement for the androidx data-binding runtime, which is not served here: the component
// handed to bindings; the app binds no adapters through it.
package androidx.databinding;

public interface DataBindingComponent {
}
