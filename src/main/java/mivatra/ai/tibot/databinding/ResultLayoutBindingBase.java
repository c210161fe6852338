/*
 * Holds one public final reference per view of the result layout, filled by a single constructor
 * call from a subclass that resolves the views from the inflated tree. It adds no behaviour to
 * ViewDataBinding: it forwards the binding component, root and local field count to the superclass
 * and stores each view argument in the field of the same name. Because the fields are final, the
 * references stay fixed for the life of the binding, while the views themselves can still be
 * changed. Most views form repeated blocks named severity, itch, dryness, sleeploss and poem, each
 * with five numbered arrow and colour steps.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so instances come only from a subclass that resolves the views and supplies the
 * rebinding logic, as ResultLayoutBinding does.
 */
public abstract class ResultLayoutBindingBase extends ViewDataBinding {

    /**
     * Comes first in the constructor's parameter list, ahead of activityMain, so positional
     * callers must keep the first view argument for an ImageView.
     */
    @NonNull
    public final ImageView imageSeverity;
    /**
     * One of two RelativeLayout references, the other being layoutResult. Swapping them at the
     * call site still compiles because the types match, so check the ids when editing that call.
     */
    @NonNull
    public final RelativeLayout activityMain;
    /**
     * Declared as a LinearLayout rather than a button widget, so any click handling attaches to
     * this container.
     */
    @NonNull
    public final LinearLayout backButton;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final TextView disclaimerText;
    /**
     * The dlqi views are only a layout, a name and a label; the five-step arrow and colour rows
     * between dlqiName and dlqiLabel are held in the poem fields.
     */
    @NonNull
    public final TextView dlqiLabel;
    @NonNull
    public final LinearLayout dlqiLayout;
    @NonNull
    public final TextView dlqiName;
    /**
     * Each block keeps two LinearLayout containers, here drynessArrow and drynessColor, plus one
     * TextView per step named One through Five for each row, so a caller can reach any single step
     * directly.
     */
    @NonNull
    public final LinearLayout drynessArrow;
    @NonNull
    public final LinearLayout drynessColor;
    @NonNull
    public final TextView drynessFiveArrow;
    @NonNull
    public final TextView drynessFiveColor;
    @NonNull
    public final TextView drynessFourArrow;
    @NonNull
    public final TextView drynessFourColor;
    @NonNull
    public final TextView drynessLabel;
    @NonNull
    public final LinearLayout drynessLayout;
    @NonNull
    public final TextView drynessName;
    @NonNull
    public final TextView drynessOneArrow;
    @NonNull
    public final TextView drynessOneColor;
    @NonNull
    public final TextView drynessThreeArrow;
    @NonNull
    public final TextView drynessThreeColor;
    @NonNull
    public final TextView drynessTwoArrow;
    @NonNull
    public final TextView drynessTwoColor;
    /**
     * Typed as the AndroidX appcompat Toolbar, so the layout must use that class rather than
     * android.widget.Toolbar, or the subclass's cast fails.
     */
    @NonNull
    public final Toolbar homeToolbar;
    /**
     * The three picture fields are listed in alphabetical order of name (one, three, two), so
     * their order here says nothing about their order on screen.
     */
    @NonNull
    public final ImageView imageOne;
    @NonNull
    public final ImageView imageThree;
    @NonNull
    public final ImageView imageTwo;
    /**
     * Same shape as the dryness block. itchFiveColor and itchOneColor must receive the views
     * mapped from itch_five_color and itch_one_color, even though those ids are registered in
     * reverse step order.
     */
    @NonNull
    public final LinearLayout itchArrow;
    @NonNull
    public final LinearLayout itchColor;
    @NonNull
    public final TextView itchFiveArrow;
    @NonNull
    public final TextView itchFiveColor;
    @NonNull
    public final TextView itchFourArrow;
    @NonNull
    public final TextView itchFourColor;
    @NonNull
    public final TextView itchLabel;
    @NonNull
    public final LinearLayout itchLayout;
    @NonNull
    public final TextView itchName;
    @NonNull
    public final TextView itchOneArrow;
    @NonNull
    public final TextView itchOneColor;
    @NonNull
    public final TextView itchThreeArrow;
    @NonNull
    public final TextView itchThreeColor;
    @NonNull
    public final TextView itchTwoArrow;
    @NonNull
    public final TextView itchTwoColor;
    /**
     * Held as a TextView, with itemDividerLayout as a separately kept LinearLayout reference.
     */
    @NonNull
    public final TextView itemDivider;
    @NonNull
    public final LinearLayout itemDividerLayout;
    @NonNull
    public final RelativeLayout layoutResult;
    /**
     * Has no Layout, Name or Label field of its own. Its arrow container poemArrow is declared
     * after the step fields rather than before them; otherwise it matches the dryness pattern.
     */
    @NonNull
    public final LinearLayout poemColor;
    @NonNull
    public final TextView poemFiveArrow;
    @NonNull
    public final TextView poemFiveColor;
    @NonNull
    public final TextView poemFourArrow;
    @NonNull
    public final TextView poemFourColor;
    @NonNull
    public final TextView poemOneArrow;
    @NonNull
    public final TextView poemOneColor;
    @NonNull
    public final TextView poemThreeArrow;
    @NonNull
    public final TextView poemThreeColor;
    @NonNull
    public final TextView poemTwoArrow;
    @NonNull
    public final TextView poemTwoColor;
    @NonNull
    public final LinearLayout poemArrow;
    /**
     * Severity block, same shape as dryness; the related ImageSeverity view is stored in
     * imageSeverity at the top of the class.
     */
    @NonNull
    public final LinearLayout severityArrow;
    @NonNull
    public final LinearLayout severityColor;
    @NonNull
    public final TextView severityFiveArrow;
    @NonNull
    public final TextView severityFiveColor;
    @NonNull
    public final TextView severityFourArrow;
    @NonNull
    public final TextView severityFourColor;
    @NonNull
    public final TextView severityLabel;
    @NonNull
    public final LinearLayout severityLayout;
    @NonNull
    public final TextView severityName;
    @NonNull
    public final TextView severityOneArrow;
    @NonNull
    public final TextView severityOneColor;
    @NonNull
    public final TextView severityThreeArrow;
    @NonNull
    public final TextView severityThreeColor;
    @NonNull
    public final TextView severityTwoArrow;
    @NonNull
    public final TextView severityTwoColor;
    /**
     * Sleeploss block; it matches dryness field for field, including the Label and Layout pair.
     */
    @NonNull
    public final LinearLayout sleeplossArrow;
    @NonNull
    public final LinearLayout sleeplossColor;
    @NonNull
    public final TextView sleeplossFiveArrow;
    @NonNull
    public final TextView sleeplossFiveColor;
    @NonNull
    public final TextView sleeplossFourArrow;
    @NonNull
    public final TextView sleeplossFourColor;
    @NonNull
    public final TextView sleeplossLabel;
    @NonNull
    public final LinearLayout sleeplossLayout;
    @NonNull
    public final TextView sleeplossName;
    @NonNull
    public final TextView sleeplossOneArrow;
    @NonNull
    public final TextView sleeplossOneColor;
    @NonNull
    public final TextView sleeplossThreeArrow;
    @NonNull
    public final TextView sleeplossThreeColor;
    @NonNull
    public final TextView sleeplossTwoArrow;
    @NonNull
    public final TextView sleeplossTwoColor;
    /**
     * symptomsValue is the TextView and symptoms is a LinearLayout, held as two separate
     * references.
     */
    @NonNull
    public final TextView symptomsValue;
    @NonNull
    public final LinearLayout symptoms;
    /**
     * Despite its name, userImage is a LinearLayout; the ImageView fields are imageOne, imageTwo,
     * imageThree, zoomOne, delete and imageSeverity.
     */
    @NonNull
    public final LinearLayout userImage;
    @NonNull
    public final ImageView zoomOne;

    /**
     * Takes the 92 view references positionally after the three ViewDataBinding arguments. Since
     * many share the type TextView or LinearLayout, swapping two arguments compiles and silently
     * points a field at the wrong view. This parameter order is what the subclass's super call
     * must follow.
     */
    protected ResultLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageSeverity, RelativeLayout activityMain, LinearLayout backButton, TextView date, ImageView delete, TextView disclaimerText, TextView dlqiLabel, LinearLayout dlqiLayout, TextView dlqiName, LinearLayout drynessArrow, LinearLayout drynessColor, TextView drynessFiveArrow, TextView drynessFiveColor, TextView drynessFourArrow, TextView drynessFourColor, TextView drynessLabel, LinearLayout drynessLayout, TextView drynessName, TextView drynessOneArrow, TextView drynessOneColor, TextView drynessThreeArrow, TextView drynessThreeColor, TextView drynessTwoArrow, TextView drynessTwoColor, Toolbar homeToolbar, ImageView imageOne, ImageView imageThree, ImageView imageTwo, LinearLayout itchArrow, LinearLayout itchColor, TextView itchFiveArrow, TextView itchFiveColor, TextView itchFourArrow, TextView itchFourColor, TextView itchLabel, LinearLayout itchLayout, TextView itchName, TextView itchOneArrow, TextView itchOneColor, TextView itchThreeArrow, TextView itchThreeColor, TextView itchTwoArrow, TextView itchTwoColor, TextView itemDivider, LinearLayout itemDividerLayout, RelativeLayout layoutResult, LinearLayout poemColor, TextView poemFiveArrow, TextView poemFiveColor, TextView poemFourArrow, TextView poemFourColor, TextView poemOneArrow, TextView poemOneColor, TextView poemThreeArrow, TextView poemThreeColor, TextView poemTwoArrow, TextView poemTwoColor, LinearLayout poemArrow, LinearLayout severityArrow, LinearLayout severityColor, TextView severityFiveArrow, TextView severityFiveColor, TextView severityFourArrow, TextView severityFourColor, TextView severityLabel, LinearLayout severityLayout, TextView severityName, TextView severityOneArrow, TextView severityOneColor, TextView severityThreeArrow, TextView severityThreeColor, TextView severityTwoArrow, TextView severityTwoColor, LinearLayout sleeplossArrow, LinearLayout sleeplossColor, TextView sleeplossFiveArrow, TextView sleeplossFiveColor, TextView sleeplossFourArrow, TextView sleeplossFourColor, TextView sleeplossLabel, LinearLayout sleeplossLayout, TextView sleeplossName, TextView sleeplossOneArrow, TextView sleeplossOneColor, TextView sleeplossThreeArrow, TextView sleeplossThreeColor, TextView sleeplossTwoArrow, TextView sleeplossTwoColor, TextView symptomsValue, LinearLayout symptoms, LinearLayout userImage, ImageView zoomOne) {
        // Must run first, as Java requires. ViewDataBinding keeps the component, the root view and
        // the count of observed local fields, which ResultLayoutBinding passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each line copies a parameter into the field of the same name. No argument is checked for
        // null here, so the @NonNull promise on the fields holds only if the caller passes real
        // views.
        this.imageSeverity = imageSeverity;
        this.activityMain = activityMain;
        this.backButton = backButton;
        this.date = date;
        this.delete = delete;
        this.disclaimerText = disclaimerText;
        this.dlqiLabel = dlqiLabel;
        this.dlqiLayout = dlqiLayout;
        this.dlqiName = dlqiName;
        this.drynessArrow = drynessArrow;
        this.drynessColor = drynessColor;
        this.drynessFiveArrow = drynessFiveArrow;
        this.drynessFiveColor = drynessFiveColor;
        this.drynessFourArrow = drynessFourArrow;
        this.drynessFourColor = drynessFourColor;
        this.drynessLabel = drynessLabel;
        this.drynessLayout = drynessLayout;
        this.drynessName = drynessName;
        this.drynessOneArrow = drynessOneArrow;
        this.drynessOneColor = drynessOneColor;
        this.drynessThreeArrow = drynessThreeArrow;
        this.drynessThreeColor = drynessThreeColor;
        this.drynessTwoArrow = drynessTwoArrow;
        this.drynessTwoColor = drynessTwoColor;
        this.homeToolbar = homeToolbar;
        this.imageOne = imageOne;
        this.imageThree = imageThree;
        this.imageTwo = imageTwo;
        this.itchArrow = itchArrow;
        this.itchColor = itchColor;
        this.itchFiveArrow = itchFiveArrow;
        this.itchFiveColor = itchFiveColor;
        this.itchFourArrow = itchFourArrow;
        this.itchFourColor = itchFourColor;
        this.itchLabel = itchLabel;
        this.itchLayout = itchLayout;
        this.itchName = itchName;
        this.itchOneArrow = itchOneArrow;
        this.itchOneColor = itchOneColor;
        this.itchThreeArrow = itchThreeArrow;
        this.itchThreeColor = itchThreeColor;
        this.itchTwoArrow = itchTwoArrow;
        this.itchTwoColor = itchTwoColor;
        this.itemDivider = itemDivider;
        this.itemDividerLayout = itemDividerLayout;
        this.layoutResult = layoutResult;
        this.poemColor = poemColor;
        this.poemFiveArrow = poemFiveArrow;
        this.poemFiveColor = poemFiveColor;
        this.poemFourArrow = poemFourArrow;
        this.poemFourColor = poemFourColor;
        this.poemOneArrow = poemOneArrow;
        this.poemOneColor = poemOneColor;
        this.poemThreeArrow = poemThreeArrow;
        this.poemThreeColor = poemThreeColor;
        this.poemTwoArrow = poemTwoArrow;
        this.poemTwoColor = poemTwoColor;
        this.poemArrow = poemArrow;
        this.severityArrow = severityArrow;
        this.severityColor = severityColor;
        this.severityFiveArrow = severityFiveArrow;
        this.severityFiveColor = severityFiveColor;
        this.severityFourArrow = severityFourArrow;
        this.severityFourColor = severityFourColor;
        this.severityLabel = severityLabel;
        this.severityLayout = severityLayout;
        this.severityName = severityName;
        this.severityOneArrow = severityOneArrow;
        this.severityOneColor = severityOneColor;
        this.severityThreeArrow = severityThreeArrow;
        this.severityThreeColor = severityThreeColor;
        this.severityTwoArrow = severityTwoArrow;
        this.severityTwoColor = severityTwoColor;
        this.sleeplossArrow = sleeplossArrow;
        this.sleeplossColor = sleeplossColor;
        this.sleeplossFiveArrow = sleeplossFiveArrow;
        this.sleeplossFiveColor = sleeplossFiveColor;
        this.sleeplossFourArrow = sleeplossFourArrow;
        this.sleeplossFourColor = sleeplossFourColor;
        this.sleeplossLabel = sleeplossLabel;
        this.sleeplossLayout = sleeplossLayout;
        this.sleeplossName = sleeplossName;
        this.sleeplossOneArrow = sleeplossOneArrow;
        this.sleeplossOneColor = sleeplossOneColor;
        this.sleeplossThreeArrow = sleeplossThreeArrow;
        this.sleeplossThreeColor = sleeplossThreeColor;
        this.sleeplossTwoArrow = sleeplossTwoArrow;
        this.sleeplossTwoColor = sleeplossTwoColor;
        this.symptomsValue = symptomsValue;
        this.symptoms = symptoms;
        this.userImage = userImage;
        // After this last assignment every final field is set, and the subclass constructor can go
        // on to tag the root and request its first rebind.
        this.zoomOne = zoomOne;
    }
}
