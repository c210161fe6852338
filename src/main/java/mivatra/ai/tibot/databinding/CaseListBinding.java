/*
 * Builds the case list binding. Ids registered in the static table get slots 1 to 15, mapBindings
 * collects the matching views from the inflated tree into a 16-element array, and the private
 * constructor casts each slot into CaseListBaseBinding's parameter order, with the root
 * RelativeLayout taken from slot 0. A dirty flag under the instance lock records pending rebinds,
 * and executeBindings clears it without touching any view.
 */
package mivatra.ai.tibot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mivatra.ai.tibot.R;

public class CaseListBinding extends CaseListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll turns the initial -1 into
     * 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_toolbar, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.caseManagementButton, 4);
        sViewsWithIds.put(R.id.toggleCaseManagementButton, 5);
        sViewsWithIds.put(R.id.allCase, 6);
        sViewsWithIds.put(R.id.faceCase, 7);
        sViewsWithIds.put(R.id.uLimbsCase, 8);
        sViewsWithIds.put(R.id.trunkCase, 9);
        sViewsWithIds.put(R.id.lLimbsCase, 10);
        sViewsWithIds.put(R.id.case_list_view, 11);
        sViewsWithIds.put(R.id.case_premium_list_view, 12);
        sViewsWithIds.put(R.id.messagePremiumCase, 13);
        sViewsWithIds.put(R.id.NoMessageCase, 14);
        sViewsWithIds.put(R.id.cases_loading_progress, 15);
    }

    public CaseListBinding(final DataBindingComponent bindingComponent, final View root) {
        // Example: R.id.case_premium_list_view is registered at 12, so array[12] is cast to
        // RecyclerView and stored as casePremiumListView. 16 is slot 15 plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private CaseListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The first view argument, array[14], is the R.id.NoMessageCase view that becomes
        // noMessageText. The radio buttons are taken from slots 6, 7, 10, 9 and 8 to match
        // allCase, faceCase, lLimbsCase, trunkCase and uLimbsCase in parameter order.
        super(bindingComponent, root, 0, (TextView)array[14], (RelativeLayout)array[0], (RadioButton)array[6], (LinearLayout)array[3], (RecyclerView)array[11], (RelativeLayout)array[4], (RecyclerView)array[12], (ProgressBar)array[15], (RadioButton)array[7], (Toolbar)array[1], (RadioButton)array[10], (LinearLayout)array[13], (RadioGroup)array[5], (TextView)array[2], (RadioButton)array[9], (RadioButton)array[8]);
        // Clears the root's tag once mapping is done, before setRootTag links this binding to root
        // and invalidateAll queues the first rebind pass.
        this.caseActivity.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since this binding applies no values to its
            // views.
            mDirtyFlags = 0;
        }
    }
}
