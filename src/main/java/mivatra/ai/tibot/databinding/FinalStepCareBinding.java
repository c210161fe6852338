/*
 * Binds the views of one layout to the fields of CarePlanFeedbackBinding. The static table gives
 * twelve widget ids slots 1 to 12, mapBindings fills a 13-element array from the inflated tree,
 * and the private constructor casts the slots in the superclass's parameter order. A dirty flag
 * under the instance lock marks pending rebinds, and executeBindings only clears it.
 */
package mivatra.ai.tibot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mivatra.ai.tibot.R;

public class FinalStepCareBinding extends CarePlanFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a rebind is pending; the -1 start becomes 1 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_toolbar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.done_complete, 3);
        sViewsWithIds.put(R.id.feedback_title, 4);
        sViewsWithIds.put(R.id.finalStepCareSettingsRecycleView, 5);
        sViewsWithIds.put(R.id.scratchLayout, 6);
        sViewsWithIds.put(R.id.scratchControlTextLayout, 7);
        sViewsWithIds.put(R.id.scratchImage, 8);
        sViewsWithIds.put(R.id.scratchCategory, 9);
        sViewsWithIds.put(R.id.itemDivider_category, 10);
        sViewsWithIds.put(R.id.finalStepScratchRecycleView, 11);
        sViewsWithIds.put(R.id.account_progress, 12);
    }

    public FinalStepCareBinding(final DataBindingComponent bindingComponent, final View root) {
        // 13 is the top slot, 12, plus slot 0. For example, R.id.account_progress maps to 12, and
        // array[12] is cast to ProgressBar as the first view argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FinalStepCareBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // array[3] and array[4], the done_complete and feedback_title views, are both cast to
        // TextView, as are array[10] and array[9]. The two RecyclerViews come from array[5] and
        // array[11]. The compiler cannot tell these same-typed slots apart, so their order must
        // follow the superclass constructor.
        super(bindingComponent, root, 0, (ProgressBar)array[12], (RelativeLayout)array[0], (LinearLayout)array[2], (TextView)array[3], (TextView)array[4], (RecyclerView)array[5], (RecyclerView)array[11], (Toolbar)array[1], (TextView)array[10], (TextView)array[9], (LinearLayout)array[7], (ImageView)array[8], (LinearLayout)array[6]);
        // Clears the tag of the superclass's rootLayout field after mapping; setRootTag then
        // attaches this binding to the root parameter.
        this.rootLayout.setTag((Object)null);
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
            // Reset to 0, so hasPendingBindings returns false until invalidateAll is called again.
            mDirtyFlags = 0;
        }
    }
}
