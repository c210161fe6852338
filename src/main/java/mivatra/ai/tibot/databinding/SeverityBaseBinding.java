/*
 * Keeps final references to one case row's views, set once in the constructor. The row has a
 * severity image, a case image, date, name and label texts, a case-detail view, and two groups of
 * five TextViews for arrows and colours. The arrows are renamed to zero-based levels while the
 * colours keep their one-based names. For example, levelZeroArrow comes from severityOneArrow,
 * while severityOneColor keeps its name.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one past-case row under the names CaseListAdapter reads: the severity image
 * as severityLayout, the five level arrows as levelZeroArrow to levelFourArrow. SeverityBinding
 * finds the views and passes them in.
 */
public abstract class SeverityBaseBinding extends ViewDataBinding {
    /**
     * An ImageView, set from the ImageSeverity argument.
     */
    @NonNull
    public final ImageView severityLayout;
    @NonNull
    public final TextView dateText;
    /**
     * Set from the layoutUserDetails argument.
     */
    @NonNull
    public final LinearLayout caseLayout;
    @NonNull
    public final LinearLayout severityArrow;
    @NonNull
    public final LinearLayout severityColor;
    /**
     * Each arrow field's number is one below its argument's number. For example, severityFiveArrow
     * becomes levelFourArrow and severityThreeArrow becomes levelTwoArrow.
     */
    @NonNull
    public final TextView levelFourArrow;
    @NonNull
    public final TextView severityFiveColor;
    @NonNull
    public final TextView levelThreeArrow;
    @NonNull
    public final TextView severityFourColor;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView nameText;
    /**
     * The lowest arrow level, zero, taken from severityOneArrow.
     */
    @NonNull
    public final TextView levelZeroArrow;
    @NonNull
    public final TextView severityOneColor;
    @NonNull
    public final TextView levelTwoArrow;
    @NonNull
    public final TextView severityThreeColor;
    @NonNull
    public final TextView levelOneArrow;
    @NonNull
    public final TextView severityTwoColor;
    /**
     * Set from the userCaseLogo argument.
     */
    @NonNull
    public final ImageView caseImage;
    @NonNull
    public final TextView viewCaseDetail;

    /**
     * Nineteen views follow the three ViewDataBinding arguments and are matched by position. Most
     * of them are TextViews, so a call with views in the wrong order still compiles.
     */
    protected SeverityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ImageSeverity, TextView date, LinearLayout layoutUserDetails, LinearLayout severityArrow,
            LinearLayout severityColor, TextView severityFiveArrow, TextView severityFiveColor,
            TextView severityFourArrow, TextView severityFourColor, TextView severityLabel, TextView severityName,
            TextView severityOneArrow, TextView severityOneColor, TextView severityThreeArrow,
            TextView severityThreeColor, TextView severityTwoArrow, TextView severityTwoColor,
            ImageView userCaseLogo, TextView viewCaseDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.severityLayout = ImageSeverity;
        this.dateText = date;
        this.caseLayout = layoutUserDetails;
        this.severityArrow = severityArrow;
        this.severityColor = severityColor;
        // The arrows are assigned here from the highest argument number down, mixed in with the
        // colours. The renaming, not the order of these lines, decides which view each field
        // holds.
        this.levelFourArrow = severityFiveArrow;
        this.severityFiveColor = severityFiveColor;
        this.levelThreeArrow = severityFourArrow;
        this.severityFourColor = severityFourColor;
        this.labelText = severityLabel;
        this.nameText = severityName;
        this.levelZeroArrow = severityOneArrow;
        this.severityOneColor = severityOneColor;
        this.levelTwoArrow = severityThreeArrow;
        this.severityThreeColor = severityThreeColor;
        this.levelOneArrow = severityTwoArrow;
        this.severityTwoColor = severityTwoColor;
        this.caseImage = userCaseLogo;
        this.viewCaseDetail = viewCaseDetail;
    }
}
