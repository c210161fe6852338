/*
 * Connects a three-view layout without variables to its base class. The public constructor has
 * mapBindings collect the views into a four-slot array. The private constructor casts the views,
 * passes them on, keeps the root RelativeLayout, then tags the root and requests a bind. The dirty
 * flag starts as all ones, and any nonzero value reports pending work until executeBindings sets
 * it to zero.
 */
package mivatra.ai.tibot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mivatra.ai.tibot.R;

public class ProceedCancelBinding extends ProceedCancelBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ProceedButton, 1);
        sViewsWithIds.put(R.id.CancelButton, 2);
        sViewsWithIds.put(R.id.delete_progress, 3);
    }
    // views
    private final RelativeLayout rootLayout;

    public ProceedCancelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProceedCancelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ProceedButton was given slot 1 and CancelButton slot 2, but the base expects cancel
        // first, so bindings[2] comes first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            );
        // Slot 0 holds the root RelativeLayout, kept in this class because the base has no field
        // for it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
