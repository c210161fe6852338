/*
 * Holds final, typed references to the widgets of a case list screen: a toolbar with a back
 * button, a radio group of case filters, two recycler views, a loading progress bar and message
 * views. The constructor hands the binding component, the root view and the local field count to
 * ViewDataBinding, then stores one view per field. CaseListBinding supplies the views in the
 * constructor's parameter order.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CaseListBaseBinding extends ViewDataBinding {
    /**
     * Filled from the parameter NoMessageCase, which CaseListBinding takes from the
     * R.id.NoMessageCase view, so the field name differs from the id it comes from.
     */
    @NonNull
    public final TextView noMessageText;
    @NonNull
    public final RelativeLayout caseActivity;
    /**
     * allCase, faceCase, lLimbsCase, trunkCase and uLimbsCase are five fields of the same type.
     * Only their order in the constructor keeps each one bound to the right view.
     */
    @NonNull
    public final RadioButton allCase;
    @NonNull
    public final LinearLayout backButton;
    @NonNull
    public final RecyclerView caseListView;
    @NonNull
    public final RelativeLayout caseManagementButton;
    @NonNull
    public final RecyclerView casePremiumListView;
    @NonNull
    public final ProgressBar casesLoadingProgress;
    @NonNull
    public final RadioButton faceCase;
    @NonNull
    public final Toolbar homeToolbar;
    @NonNull
    public final RadioButton lLimbsCase;
    @NonNull
    public final LinearLayout messagePremiumCase;
    @NonNull
    public final RadioGroup toggleCaseManagementButton;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final RadioButton trunkCase;
    @NonNull
    public final RadioButton uLimbsCase;

    /**
     * The view parameters must line up with the cast list in CaseListBinding. Two RecyclerViews,
     * two RelativeLayouts, two LinearLayouts, two TextViews and five RadioButtons share types, so
     * a reorder made here alone compiles but sends views to the wrong fields.
     */
    protected CaseListBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView NoMessageCase, final RelativeLayout caseActivity, final RadioButton allCase, final LinearLayout backButton, final RecyclerView caseListView, final RelativeLayout caseManagementButton, final RecyclerView casePremiumListView, final ProgressBar casesLoadingProgress, final RadioButton faceCase, final Toolbar homeToolbar, final RadioButton lLimbsCase, final LinearLayout messagePremiumCase, final RadioGroup toggleCaseManagementButton, final TextView toolbarTitle, final RadioButton trunkCase, final RadioButton uLimbsCase) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noMessageText = NoMessageCase;
        this.caseActivity = caseActivity;
        this.allCase = allCase;
        this.backButton = backButton;
        this.caseListView = caseListView;
        this.caseManagementButton = caseManagementButton;
        this.casePremiumListView = casePremiumListView;
        this.casesLoadingProgress = casesLoadingProgress;
        this.faceCase = faceCase;
        this.homeToolbar = homeToolbar;
        this.lLimbsCase = lLimbsCase;
        this.messagePremiumCase = messagePremiumCase;
        this.toggleCaseManagementButton = toggleCaseManagementButton;
        this.toolbarTitle = toolbarTitle;
        this.trunkCase = trunkCase;
        this.uLimbsCase = uLimbsCase;
    }
}
