/*
 * Keeps final, typed references to the widgets of a form that has a name field, gender and age
 * spinners, a submit button and a progress bar. The constructor passes the binding component, the
 * root view and the local field count to ViewDataBinding, then stores one view per field.
 * AgeGenderFormBinding supplies the views in this constructor's parameter order.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class AgeGenderFormBaseBinding extends ViewDataBinding {
    @NonNull
    public final Spinner ageSpinner;
    @NonNull
    public final Spinner genderSpinner;
    @NonNull
    public final ProgressBar accountProgress;
    @NonNull
    public final RelativeLayout ageGenderActivity;
    @NonNull
    public final LinearLayout ageLayout;
    @NonNull
    public final TextView ageTitle;
    @NonNull
    public final LinearLayout backButton;
    @NonNull
    public final TextView formTitle;
    @NonNull
    public final LinearLayout genderLayout;
    @NonNull
    public final TextView genderTitle;
    @NonNull
    public final Toolbar homeToolbar;
    @NonNull
    public final RelativeLayout layoutResult;
    @NonNull
    public final EditText name;
    @NonNull
    public final TextView nameTitle;
    @NonNull
    public final Button submit;

    /**
     * The parameter order is the contract with AgeGenderFormBinding's cast list. Two Spinners, two
     * RelativeLayouts, three LinearLayouts and four TextViews share types, so a change here that
     * is not matched there still compiles but binds the wrong widget.
     */
    protected AgeGenderFormBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final Spinner AgeSpinner, final Spinner GenderSpinner, final ProgressBar accountProgress, final RelativeLayout ageGenderActivity, final LinearLayout ageLayout, final TextView ageTitle, final LinearLayout backButton, final TextView formTitle, final LinearLayout genderLayout, final TextView genderTitle, final Toolbar homeToolbar, final RelativeLayout layoutResult, final EditText name, final TextView nameTitle, final Button submit) {
        super(_bindingComponent, _root, _localFieldCount);
        // The capitalised parameters AgeSpinner and GenderSpinner are stored in the lower-case
        // fields ageSpinner and genderSpinner.
        this.ageSpinner = AgeSpinner;
        this.genderSpinner = GenderSpinner;
        this.accountProgress = accountProgress;
        this.ageGenderActivity = ageGenderActivity;
        this.ageLayout = ageLayout;
        this.ageTitle = ageTitle;
        this.backButton = backButton;
        this.formTitle = formTitle;
        this.genderLayout = genderLayout;
        this.genderTitle = genderTitle;
        this.homeToolbar = homeToolbar;
        this.layoutResult = layoutResult;
        this.name = name;
        this.nameTitle = nameTitle;
        this.submit = submit;
    }
}
