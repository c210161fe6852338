/*
 * Keeps final references to the views of the care plan feedback screen, so callers read them from
 * fields instead of looking each one up. The constructor passes its first three arguments to
 * ViewDataBinding and then stores each view once. Several views are stored under names other than
 * their parameters, and one view fills two fields.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the care plan feedback layout under the names CarePlanFeedbackActivity reads.
 * FinalStepCareBinding finds them and passes them in.
 */
public abstract class CarePlanFeedbackBinding extends ViewDataBinding {
    /**
     * Set from the accountProgress argument; readers use the field name, not the parameter name.
     */
    @NonNull
    public final ProgressBar progressLayout;
    /** The root layout, which holds the whole feedback section. */
    @NonNull
    public final RelativeLayout feedbackLayout;
    /**
     * Holds the same RelativeLayout object as feedbackLayout, but is protected, so only subclasses
     * and this package can reach it.
     */
    @NonNull
    protected final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout backButton;
    @NonNull
    public final TextView doneComplete;
    @NonNull
    public final TextView feedbackTitle;
    /**
     * Set from finalStepCareSettingsRecycleView, while scratchRecycler comes from
     * finalStepScratchRecycleView, so swapping those two arguments swaps the two lists.
     */
    @NonNull
    public final RecyclerView feedbackRecycler;
    @NonNull
    public final RecyclerView scratchRecycler;
    @NonNull
    public final Toolbar homeToolbar;
    @NonNull
    public final TextView itemDividerCategory;
    @NonNull
    public final TextView scratchCategory;
    @NonNull
    public final LinearLayout scratchControlTextLayout;
    @NonNull
    public final ImageView scratchImage;
    @NonNull
    public final LinearLayout scratchLayout;

    protected CarePlanFeedbackBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ProgressBar accountProgress, final RelativeLayout rootLayout, final LinearLayout backButton, final TextView doneComplete, final TextView feedbackTitle, final RecyclerView finalStepCareSettingsRecycleView, final RecyclerView finalStepScratchRecycleView, final Toolbar homeToolbar, final TextView itemDividerCategory, final TextView scratchCategory, final LinearLayout scratchControlTextLayout, final ImageView scratchImage, final LinearLayout scratchLayout) {
        // ViewDataBinding has to be constructed before any field is set; the binding component,
        // root and local field count pass through unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.progressLayout = accountProgress;
        // This line and the next both take the rootLayout argument, which gives one view under two
        // names.
        this.feedbackLayout = rootLayout;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.doneComplete = doneComplete;
        this.feedbackTitle = feedbackTitle;
        this.feedbackRecycler = finalStepCareSettingsRecycleView;
        this.scratchRecycler = finalStepScratchRecycleView;
        this.homeToolbar = homeToolbar;
        this.itemDividerCategory = itemDividerCategory;
        this.scratchCategory = scratchCategory;
        this.scratchControlTextLayout = scratchControlTextLayout;
        this.scratchImage = scratchImage;
        this.scratchLayout = scratchLayout;
    }
}
