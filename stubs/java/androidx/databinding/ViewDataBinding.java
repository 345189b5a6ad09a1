// Replacement for the androidx data-binding runtime: the base of every binding, holding its root.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }
}
