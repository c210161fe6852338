/*
 * Builds the age and gender form binding. The static table gives each widget id a slot from 1 to
 * 14, mapBindings fills a 15-element array from the inflated tree, and the private constructor
 * casts the slots in AgeGenderFormBaseBinding's parameter order. A dirty flag under the instance
 * lock tracks pending rebinds, and executeBindings only clears it.
 */
package mivatra.ai.tibot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mivatra.ai.tibot.R;

public class AgeGenderFormBinding extends AgeGenderFormBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Any nonzero value means a rebind is pending; the -1 start is replaced by 1 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_toolbar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.layout_result, 3);
        sViewsWithIds.put(R.id.form_title, 4);
        sViewsWithIds.put(R.id.nameTitle, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.genderTitle, 7);
        sViewsWithIds.put(R.id.genderLayout, 8);
        sViewsWithIds.put(R.id.GenderSpinner, 9);
        sViewsWithIds.put(R.id.ageTitle, 10);
        sViewsWithIds.put(R.id.ageLayout, 11);
        sViewsWithIds.put(R.id.AgeSpinner, 12);
        sViewsWithIds.put(R.id.submit, 13);
        sViewsWithIds.put(R.id.account_progress, 14);
    }

    public AgeGenderFormBinding(final DataBindingComponent bindingComponent, final View root) {
        // 15 is the highest slot, 14, plus slot 0 for the root. For instance, R.id.submit maps to
        // 13, so array[13] becomes the Button stored as submit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private AgeGenderFormBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // array[0], which has no entry in the table, is the root RelativeLayout kept as
        // ageGenderActivity. array[3] is a second RelativeLayout, the one registered under
        // R.id.layout_result and stored as layoutResult.
        super(bindingComponent, root, 0, (Spinner)array[12], (Spinner)array[9], (ProgressBar)array[14], (RelativeLayout)array[0], (LinearLayout)array[11], (TextView)array[10], (LinearLayout)array[2], (TextView)array[4], (LinearLayout)array[8], (TextView)array[7], (Toolbar)array[1], (RelativeLayout)array[3], (EditText)array[6], (TextView)array[5], (Button)array[13]);
        // Clears the root's tag after mapping. setRootTag then ties this binding to the root view,
        // and invalidateAll queues the first rebind.
        this.ageGenderActivity.setTag((Object)null);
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
            // Reset to 0, so hasPendingBindings returns false until the next invalidateAll; no
            // view is changed.
            mDirtyFlags = 0;
        }
    }
}
