/*
 * Binds a layout that has no variables. mapBindings fills a six-slot view array, and the private
 * constructor casts the slots into the base class's fields, records the binding on the root and
 * requests a first bind through invalidateAll. A single dirty flag, guarded by this object's lock,
 * is the only state, and executeBindings clears it without touching any view.
 */
package mivatra.ai.tibot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mivatra.ai.tibot.R;

public class EmailVerificationBinding extends EmailVerificationBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_up_loading_progress, 1);
        sViewsWithIds.put(R.id.CancelButton, 2);
        sViewsWithIds.put(R.id.SendEmail, 3);
        sViewsWithIds.put(R.id.emailId, 4);
        sViewsWithIds.put(R.id.OpenEmailApp, 5);
    }

    public EmailVerificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EmailVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root LinearLayout, passed fifth to become rootLayout. CancelButton sits at
        // slot 2, yet it is passed first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[1]
            );
        // rootLayout is the inherited field that super has just set from bindings[0], so it is
        // ready here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
