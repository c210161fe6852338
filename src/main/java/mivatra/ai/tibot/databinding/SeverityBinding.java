/*
 * Binds a layout of nineteen views that has no variables. mapBindings resolves the ids into a
 * twenty-slot array whose slot 0 is the root. The private constructor casts every slot from 1 to
 * 19 exactly once, passes the views to the base class in its parameter order and keeps the root
 * LinearLayout locally. After that, the only changing state is a dirty flag under this object's
 * lock: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package mivatra.ai.tibot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mivatra.ai.tibot.R;

public class SeverityBinding extends SeverityBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots only locate views and say nothing about argument order; the array length of 20 is
        // the top slot plus one.
        sViewsWithIds.put(R.id.userCaseLogo, 1);
        sViewsWithIds.put(R.id.layout_user_details, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.severityName, 4);
        sViewsWithIds.put(R.id.severity_arrow, 5);
        sViewsWithIds.put(R.id.severity_one_arrow, 6);
        sViewsWithIds.put(R.id.severity_two_arrow, 7);
        sViewsWithIds.put(R.id.severity_three_arrow, 8);
        sViewsWithIds.put(R.id.severity_four_arrow, 9);
        sViewsWithIds.put(R.id.severity_five_arrow, 10);
        sViewsWithIds.put(R.id.severity_color, 11);
        sViewsWithIds.put(R.id.severity_one_color, 12);
        sViewsWithIds.put(R.id.severity_two_color, 13);
        sViewsWithIds.put(R.id.severity_three_color, 14);
        sViewsWithIds.put(R.id.severity_four_color, 15);
        sViewsWithIds.put(R.id.severity_five_color, 16);
        sViewsWithIds.put(R.id.ImageSeverity, 17);
        sViewsWithIds.put(R.id.severityLabel, 18);
        sViewsWithIds.put(R.id.view_case_detail, 19);
    }
    // views
    private final LinearLayout rootLayout;

    public SeverityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private SeverityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: ImageSeverity at slot 17 is the first argument and userCaseLogo at slot 1 is the
        // eighteenth. severity_arrow (5) and severity_color (11) are cast to LinearLayout, while
        // slots 6–10 and 12–16 are TextViews, so a change of widget type in the layout must change
        // these casts or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[19]
            );
        // The root is cast from slot 0 only after super returns, because no field can be assigned
        // before the superclass constructor call.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
