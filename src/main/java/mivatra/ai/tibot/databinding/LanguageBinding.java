/*
 * Builds the language screen binding. The static table assigns seven widget ids slots 1 to 7,
 * mapBindings fills an 8-element array from the inflated tree, and the private constructor casts
 * each slot into LanguageBaseBinding's parameter order, with slot 0 as the ConstraintLayout root.
 * A dirty flag under the instance lock marks pending rebinds and is cleared by executeBindings,
 * which applies nothing to the views.
 */
package mivatra.ai.tibot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mivatra.ai.tibot.R;

public class LanguageBinding extends LanguageBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_toolbar, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.languageLayout, 3);
        sViewsWithIds.put(R.id.languageText, 4);
        sViewsWithIds.put(R.id.radioGroupLanguage, 5);
        sViewsWithIds.put(R.id.radioButtonEn, 6);
        sViewsWithIds.put(R.id.radioButtonEs, 7);
    }

    public LanguageBinding(final DataBindingComponent bindingComponent, final View root) {
        // Example: R.id.radioButtonEs is registered at 7, so array[7] becomes radioButtonEs. 8 is
        // slot 7 plus the root's slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LanguageBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The two RadioButtons come from slots 6 and 7 and the two LinearLayouts from slots 2 and
        // 3. Swapping either pair would still compile but bind the wrong views.
        super(bindingComponent, root, 0, (LinearLayout)array[2], (Toolbar)array[1], (LinearLayout)array[3], (TextView)array[4], (RadioButton)array[6], (RadioButton)array[7], (RadioGroup)array[5], (ConstraintLayout)array[0]);
        // this.root is the base class's ConstraintLayout field, not the constructor parameter root
        // of type View. Its tag is cleared before setRootTag(root) attaches the binding to the
        // parameter.
        this.root.setTag((Object)null);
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
            // Clearing the flag is all this pass does, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
