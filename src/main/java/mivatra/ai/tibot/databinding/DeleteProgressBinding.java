/*
 * Binds a layout that has no bound variables. The public constructor has mapBindings collect the
 * root's view tree into a four-slot array. The private constructor hands the typed views to the
 * base class, keeps the root, tags it and marks everything dirty so that a first bind is
 * requested. The three overrides only set, test or clear one dirty flag under this object's lock.
 */
package mivatra.ai.tibot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mivatra.ai.tibot.R;

public class DeleteProgressBinding extends DeleteProgressBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array from mapBindings, with slot 0 held by the root, so three
        // ids need an array of 4.
        sViewsWithIds.put(R.id.ProceedButton, 1);
        sViewsWithIds.put(R.id.CancelButton, 2);
        sViewsWithIds.put(R.id.delete_progress, 3);
    }
    // views
    private final RelativeLayout rootLayout;

    public DeleteProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DeleteProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. bindings[2] goes first
        // as the cancel button because CancelButton was put at slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            );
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
