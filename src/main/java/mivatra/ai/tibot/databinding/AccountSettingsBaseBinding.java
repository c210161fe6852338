/*
 * Holds typed, final references to every widget of the account-settings screen, so callers can
 * reach them without looking views up by id. The abstract constructor takes the binding component,
 * the root view and a local field count for ViewDataBinding, then one view for each field in a
 * fixed parameter order. AccountSettingsBinding finds the views in the inflated tree and supplies
 * them in that order. Nothing here reads or changes a view, and each field is set once in the
 * constructor and never reassigned.
 */
package mivatra.ai.tibot.databinding;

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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so that finding views and rebinding are left to a subclass; this type only fixes the
 * set of view fields and their declared types.
 */
public abstract class AccountSettingsBaseBinding extends ViewDataBinding {
    @NonNull
    public final Spinner AgeSpinner;
    /**
     * Declared as a TextView even though its name reads as a button, unlike UpdateButton, which is
     * typed as Button.
     */
    @NonNull
    public final TextView DeleteButton;
    @NonNull
    public final Spinner GenderSpinner;
    @NonNull
    public final Spinner LanguageSpinner;
    @NonNull
    public final Button UpdateButton;
    @NonNull
    public final LinearLayout accountsLayout;
    /**
     * The root container of the screen: AccountSettingsBinding fills it from slot 0 of its mapped
     * array, which has no entry in the id table.
     */
    @NonNull
    public final RelativeLayout ageGenderActivity;
    @NonNull
    public final TextView addUser;
    @NonNull
    public final LinearLayout ageLayout;
    @NonNull
    public final LinearLayout backButton;
    @NonNull
    public final ProgressBar deleteProgress;
    /**
     * The field name is capitalised, but the constructor fills it from the lower-case parameter
     * doctorNameEditBox; NameEditBox is filled the same way from nameEditBox.
     */
    @NonNull
    public final EditText DoctorNameEditBox;
    @NonNull
    public final LinearLayout doctorNameLayout;
    @NonNull
    public final LinearLayout emailLayout;
    @NonNull
    public final LinearLayout emailNotificationLayout;
    @NonNull
    public final Switch emailNotificationSwitch;
    @NonNull
    public final TextView emailNotificationTitle;
    @NonNull
    public final EditText emailValue;
    @NonNull
    public final LinearLayout genderLayout;
    @NonNull
    public final Toolbar homeToolbar;
    @NonNull
    public final TextView inputFieldRequest;
    @NonNull
    public final TextView itemDividerAccounts;
    @NonNull
    public final TextView itemDividerEmailNotifications;
    @NonNull
    public final TextView itemDividerNotifications;
    @NonNull
    public final TextView itemDividerTextNotifications;
    @NonNull
    public final ImageView languageFlag;
    @NonNull
    public final LinearLayout languageLayout;
    @NonNull
    public final ImageView myImage;
    @NonNull
    public final EditText NameEditBox;
    @NonNull
    public final LinearLayout nameLayout;
    @NonNull
    public final EditText phoneNumberEditBox;
    @NonNull
    public final LinearLayout phoneNumberLayout;
    @NonNull
    public final LinearLayout textNotificationLayout;
    @NonNull
    public final Switch textNotificationSwitch;
    @NonNull
    public final TextView textNotificationTitle;
    @NonNull
    public final TextView toolbarTitle;

    /**
     * The order of the view parameters is the contract with the cast list in
     * AccountSettingsBinding. Eleven of them are LinearLayouts and several are TextViews or
     * Spinners, so a reorder here that the subclass does not mirror still compiles but attaches
     * the wrong widget to a field.
     */
    protected AccountSettingsBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final Spinner AgeSpinner, final TextView DeleteButton, final Spinner GenderSpinner, final Spinner LanguageSpinner, final Button UpdateButton, final LinearLayout accountsLayout, final RelativeLayout ageGenderActivity, final TextView addUser, final LinearLayout ageLayout, final LinearLayout backButton, final ProgressBar deleteProgress, final EditText doctorNameEditBox, final LinearLayout doctorNameLayout, final LinearLayout emailLayout, final LinearLayout emailNotificationLayout, final Switch emailNotificationSwitch, final TextView emailNotificationTitle, final EditText emailValue, final LinearLayout genderLayout, final Toolbar homeToolbar, final TextView inputFieldRequest, final TextView itemDividerAccounts, final TextView itemDividerEmailNotifications, final TextView itemDividerNotifications, final TextView itemDividerTextNotifications, final ImageView languageFlag, final LinearLayout languageLayout, final ImageView myImage, final EditText nameEditBox, final LinearLayout nameLayout, final EditText phoneNumberEditBox, final LinearLayout phoneNumberLayout, final LinearLayout textNotificationLayout, final Switch textNotificationSwitch, final TextView textNotificationTitle, final TextView toolbarTitle) {
        // Passes the binding component, the root and the local field count to ViewDataBinding
        // before any field is set. The subclass passes 0, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.AgeSpinner = AgeSpinner;
        this.DeleteButton = DeleteButton;
        this.GenderSpinner = GenderSpinner;
        this.LanguageSpinner = LanguageSpinner;
        this.UpdateButton = UpdateButton;
        this.accountsLayout = accountsLayout;
        this.ageGenderActivity = ageGenderActivity;
        this.addUser = addUser;
        this.ageLayout = ageLayout;
        this.backButton = backButton;
        this.deleteProgress = deleteProgress;
        this.DoctorNameEditBox = doctorNameEditBox;
        this.doctorNameLayout = doctorNameLayout;
        this.emailLayout = emailLayout;
        this.emailNotificationLayout = emailNotificationLayout;
        this.emailNotificationSwitch = emailNotificationSwitch;
        this.emailNotificationTitle = emailNotificationTitle;
        this.emailValue = emailValue;
        this.genderLayout = genderLayout;
        this.homeToolbar = homeToolbar;
        this.inputFieldRequest = inputFieldRequest;
        this.itemDividerAccounts = itemDividerAccounts;
        this.itemDividerEmailNotifications = itemDividerEmailNotifications;
        this.itemDividerNotifications = itemDividerNotifications;
        this.itemDividerTextNotifications = itemDividerTextNotifications;
        this.languageFlag = languageFlag;
        this.languageLayout = languageLayout;
        this.myImage = myImage;
        this.NameEditBox = nameEditBox;
        this.nameLayout = nameLayout;
        this.phoneNumberEditBox = phoneNumberEditBox;
        this.phoneNumberLayout = phoneNumberLayout;
        this.textNotificationLayout = textNotificationLayout;
        this.textNotificationSwitch = textNotificationSwitch;
        this.textNotificationTitle = textNotificationTitle;
        this.toolbarTitle = toolbarTitle;
    }
}
