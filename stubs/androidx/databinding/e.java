// Stand-in for the data binding runtime's DataBindingUtil under its obfuscated name: the inflate that CarePlanFragment calls.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class e {

    private e() {
    }

    public static <T extends ViewDataBinding> T a(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }
}
