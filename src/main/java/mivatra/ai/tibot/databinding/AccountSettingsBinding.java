/*
 * Builds the account-settings binding from an inflated view tree. The static table gives each
 * widget id a slot from 1 to 35. mapBindings walks the tree from the root and fills a 36-element
 * array with the matching views. The private constructor then casts each slot and hands it to
 * AccountSettingsBaseBinding. One dirty flag, guarded by the instance lock, records whether a
 * rebind is pending: invalidateAll raises it and asks for a rebind, and executeBindings only
 * clears it.
 */
package mivatra.ai.tibot.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mivatra.ai.tibot.R;

public class AccountSettingsBinding extends AccountSettingsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (all bits set), but the constructor's invalidateAll replaces it with 1 at once;
     * any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        // Keys are R.id values and values are array slots. Each slot from 1 to 35 appears exactly
        // once, and the 36 passed to mapBindings is that top slot plus the root's slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_toolbar, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.inputFieldRequest, 4);
        sViewsWithIds.put(R.id.myImage, 5);
        sViewsWithIds.put(R.id.nameLayout, 6);
        sViewsWithIds.put(R.id.nameEditBox, 7);
        sViewsWithIds.put(R.id.genderLayout, 8);
        sViewsWithIds.put(R.id.GenderSpinner, 9);
        sViewsWithIds.put(R.id.ageLayout, 10);
        sViewsWithIds.put(R.id.AgeSpinner, 11);
        sViewsWithIds.put(R.id.emailLayout, 12);
        sViewsWithIds.put(R.id.emailValue, 13);
        sViewsWithIds.put(R.id.phoneNumberLayout, 14);
        sViewsWithIds.put(R.id.phoneNumberEditBox, 15);
        sViewsWithIds.put(R.id.languageLayout, 16);
        sViewsWithIds.put(R.id.languageFlag, 17);
        sViewsWithIds.put(R.id.LanguageSpinner, 18);
        sViewsWithIds.put(R.id.doctorNameLayout, 19);
        sViewsWithIds.put(R.id.doctorNameEditBox, 20);
        sViewsWithIds.put(R.id.itemDivider_accounts, 21);
        sViewsWithIds.put(R.id.accountsLayout, 22);
        sViewsWithIds.put(R.id.addUser, 23);
        sViewsWithIds.put(R.id.itemDivider_notifications, 24);
        sViewsWithIds.put(R.id.emailNotificationLayout, 25);
        sViewsWithIds.put(R.id.emailNotificationTitle, 26);
        sViewsWithIds.put(R.id.emailNotificationSwitch, 27);
        sViewsWithIds.put(R.id.itemDivider_email_notifications, 28);
        sViewsWithIds.put(R.id.textNotificationLayout, 29);
        sViewsWithIds.put(R.id.textNotificationTitle, 30);
        sViewsWithIds.put(R.id.textNotificationSwitch, 31);
        sViewsWithIds.put(R.id.itemDivider_text_notifications, 32);
        sViewsWithIds.put(R.id.UpdateButton, 33);
        sViewsWithIds.put(R.id.DeleteButton, 34);
        sViewsWithIds.put(R.id.delete_progress, 35);
    }

    public AccountSettingsBinding(final DataBindingComponent bindingComponent, final View root) {
        // Example: the view with id R.id.UpdateButton lands in array[33], which the private
        // constructor casts to Button and stores as UpdateButton. A slot whose view is not found
        // keeps the array's default null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private AccountSettingsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Each cast index must agree with the slot registered for the same id. For example,
        // GenderSpinner is registered at 9, and array[9] is passed in the GenderSpinner position.
        // array[0] is the root RelativeLayout and becomes ageGenderActivity. The 0 passed as the
        // local field count means no observable fields are watched.
        super(bindingComponent, root, 0, (Spinner)array[11], (TextView)array[34], (Spinner)array[9], (Spinner)array[18], (Button)array[33], (LinearLayout)array[22], (RelativeLayout)array[0], (TextView)array[23], (LinearLayout)array[10], (LinearLayout)array[3], (ProgressBar)array[35], (EditText)array[20], (LinearLayout)array[19], (LinearLayout)array[12], (LinearLayout)array[25], (Switch)array[27], (TextView)array[26], (EditText)array[13], (LinearLayout)array[8], (Toolbar)array[1], (TextView)array[4], (TextView)array[21], (TextView)array[28], (TextView)array[24], (TextView)array[32], (ImageView)array[17], (LinearLayout)array[16], (ImageView)array[5], (EditText)array[7], (LinearLayout)array[6], (EditText)array[15], (LinearLayout)array[14], (LinearLayout)array[29], (Switch)array[31], (TextView)array[30], (TextView)array[2]);
        // Clears the tag on the root container once mapping is done, leaving the view's tag empty.
        this.ageGenderActivity.setTag((Object)null);
        // Links this binding to the root view, so the binding can later be found from that view.
        this.setRootTag(root);
        // Marks the binding dirty and requests the first rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Written under the same instance lock that hasPendingBindings and executeBindings
            // take, so a call from another thread never sees a half-updated flag.
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released; it schedules a rebind pass, and that pass ends in
        // executeBindings.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and true again after each
            // invalidateAll.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables or expressions to apply, the only work is clearing the flag, after
            // which hasPendingBindings returns false; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
