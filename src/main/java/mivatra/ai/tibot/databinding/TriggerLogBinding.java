/*
 * Binds a layout with no variables. mapBindings resolves 37 ids into a 38-slot array with the root
 * in slot 0. The private constructor casts the slots to their widget types, hands 37 of them to
 * TriggerLogBaseBinding and keeps the root RelativeLayout itself. After tagging the root it calls
 * invalidateAll, so a rebind is requested at once. That rebind, executeBindings, only zeroes the
 * dirty flag, which every method reads or writes under this object's lock.
 */
package mivatra.ai.tibot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mivatra.ai.tibot.R;

public class TriggerLogBinding extends TriggerLogBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each of the 37 ids gets its own slot from 1 to 37, and every slot is cast exactly once
        // below. Adding a view therefore needs a new slot here, a larger array size and a new cast
        // in the right argument position.
        sViewsWithIds.put(R.id.home_toolbar, 1);
        sViewsWithIds.put(R.id.messageDoctorChat, 2);
        sViewsWithIds.put(R.id.doctorChat, 3);
        sViewsWithIds.put(R.id.notificationCount, 4);
        sViewsWithIds.put(R.id.editTracking, 5);
        sViewsWithIds.put(R.id.doneTracking, 6);
        sViewsWithIds.put(R.id.FoodBackButton, 7);
        sViewsWithIds.put(R.id.back_button, 8);
        sViewsWithIds.put(R.id.triggerLayout, 9);
        sViewsWithIds.put(R.id.TriggerLoggingLayout, 10);
        sViewsWithIds.put(R.id.dateLayout, 11);
        sViewsWithIds.put(R.id.dateLeft, 12);
        sViewsWithIds.put(R.id.datePicker, 13);
        sViewsWithIds.put(R.id.dateRight, 14);
        sViewsWithIds.put(R.id.logShowHise, 15);
        sViewsWithIds.put(R.id.doneLog, 16);
        sViewsWithIds.put(R.id.tipsLayout, 17);
        sViewsWithIds.put(R.id.tipsTrack, 18);
        sViewsWithIds.put(R.id.tipsDoneLog, 19);
        sViewsWithIds.put(R.id.trigger_list_progress, 20);
        sViewsWithIds.put(R.id.triggerCategoryRecycleView, 21);
        sViewsWithIds.put(R.id.LoggedWeatherTitle, 22);
        sViewsWithIds.put(R.id.LoggedWeatherSubTitle, 23);
        sViewsWithIds.put(R.id.loggingCategoryRecycleView, 24);
        sViewsWithIds.put(R.id.TriggerFoodLayout, 25);
        sViewsWithIds.put(R.id.parent_linear_layout, 26);
        sViewsWithIds.put(R.id.foodLayoutTitle, 27);
        sViewsWithIds.put(R.id.foodDate, 28);
        sViewsWithIds.put(R.id.DateImageView, 29);
        sViewsWithIds.put(R.id.foodCategoryLayout, 30);
        sViewsWithIds.put(R.id.triggerCategory, 31);
        sViewsWithIds.put(R.id.foodIngredientAdd, 32);
        sViewsWithIds.put(R.id.foodListChild, 33);
        sViewsWithIds.put(R.id.log_selected, 34);
        sViewsWithIds.put(R.id.cancel, 35);
        sViewsWithIds.put(R.id.featureDisable, 36);
        sViewsWithIds.put(R.id.image_upload_progress, 37);
    }
    // views
    private final RelativeLayout rootLayout;

    public TriggerLogBinding(DataBindingComponent bindingComponent, View root) {
        // 38 is the highest slot, 37, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private TriggerLogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument position decides the field: doneLog sits in slot 16 and is the fourteenth
        // argument, which the base stores in doneLogButton. DateImageView (slot 29) comes first
        // because it matches the base constructor's first parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.ProgressBar) bindings[37]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[20]
            );
        // The root is read from slot 0 only after super returns; the base class has no field for
        // it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the lock so that a concurrent hasPendingBindings sees
                // a consistent value, and requestRebind runs only after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, whether it is the all-ones start value or the 1 written by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // A bind does nothing but zero the flag. No view is written, so executePendingBindings
        // only clears the pending state.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
