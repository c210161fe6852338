/*
 * Binds a layout of labels and values that has no variables. mapBindings resolves twelve ids plus
 * the root into a thirteen-slot array. The private constructor casts each slot to its widget type
 * and hands the views to the base class in a fixed positional order, then tags the root and calls
 * invalidateAll, which sets the dirty flag and requests a rebind. executeBindings later only
 * clears that flag, so hasPendingBindings turns false after the first pass.
 */
package mivatra.ai.tibot.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mivatra.ai.tibot.R;

public class PollenDetailBinding extends PollenDetailBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets one slot from 1 to 12, and the 13 passed to mapBindings is the highest slot
        // plus the root's slot 0.
        sViewsWithIds.put(R.id.CurrentWeatherConditionText, 1);
        sViewsWithIds.put(R.id.CancelButton, 2);
        sViewsWithIds.put(R.id.ItemDivider, 3);
        sViewsWithIds.put(R.id.AllPolenValueLayout, 4);
        sViewsWithIds.put(R.id.MoldText, 5);
        sViewsWithIds.put(R.id.MoldTextValue, 6);
        sViewsWithIds.put(R.id.RagweedText, 7);
        sViewsWithIds.put(R.id.RagweedTextValue, 8);
        sViewsWithIds.put(R.id.TreesText, 9);
        sViewsWithIds.put(R.id.TreesTextValue, 10);
        sViewsWithIds.put(R.id.GrassText, 11);
        sViewsWithIds.put(R.id.GrassTextValue, 12);
    }

    public PollenDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PollenDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order: GrassText at 11 and GrassTextValue at 12 go fourth and
        // fifth, ahead of ItemDivider at 3. A slot holding a different widget type throws
        // ClassCastException here, while a null slot casts without error.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            );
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
