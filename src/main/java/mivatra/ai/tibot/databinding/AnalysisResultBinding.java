/*
 * Holds a typed, final reference to every view of the analysis result screen, so callers can reach
 * each one without looking it up. The abstract class extends ViewDataBinding. A subclass finds
 * each view in the inflated tree and passes them all to the protected constructor in one fixed
 * order, and the constructor only copies them into public fields. The views follow repeating
 * patterns. The severity, itch, dryness, sleeploss and poem rows each have numbered One to Five
 * Arrow and Color TextViews with LinearLayout containers. Beside them are the suggested-reading
 * and sponsored blocks, two buttons, a toolbar and a progress bar.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so only a subclass that supplies every view can create it; every field is final and
 * assigned exactly once in the constructor, so a field never changes for the life of the binding.
 */
public abstract class AnalysisResultBinding extends ViewDataBinding {
  /**
   * Field names keep the capitalization of their view ids (AnalysisResultBindingImpl maps
   * R.id.HistoryButton and R.id.HomeButton), so these two start with a capital letter unlike the
   * rest.
   */
  public final Button HistoryButton;
  public final Button HomeButton;
  /**
   * Stored under a lower-case name although the constructor parameter and the view id are both
   * ImageSeverity; code must read imageSeverity.
   */
  public final ImageView imageSeverity;
  /**
   * AnalysisResultBindingImpl passes slot 0 of its bindings array here, which is the root of the
   * inflated tree, so this is the outermost view of the binding.
   */
  public final RelativeLayout activityHome;
  public final LinearLayout backButton;
  public final TextView date;
  public final TextView disclaimerText;
  public final TextView dlqiLabel;
  public final LinearLayout dlqiLayout;
  public final TextView dlqiName;
  /**
   * The numbered fields are separate views, not an array, so code that picks a step by number has
   * to map the number to a field by hand, for example step 3 to drynessThreeArrow and
   * drynessThreeColor.
   */
  public final LinearLayout drynessArrow;
  public final LinearLayout drynessColor;
  public final TextView drynessFiveArrow;
  public final TextView drynessFiveColor;
  public final TextView drynessFourArrow;
  public final TextView drynessFourColor;
  public final TextView drynessLabel;
  public final LinearLayout drynessLayout;
  public final TextView drynessName;
  public final TextView drynessOneArrow;
  public final TextView drynessOneColor;
  public final TextView drynessThreeArrow;
  public final TextView drynessThreeColor;
  public final TextView drynessTwoArrow;
  public final TextView drynessTwoColor;
  /**
   * Typed as the androidx AppCompat Toolbar rather than android.widget.Toolbar, so it fits
   * AppCompatActivity.setSupportActionBar and not Activity.setActionBar.
   */
  public final Toolbar homeToolbar;
  public final ImageView imageOne;
  public final LinearLayout itchArrow;
  public final LinearLayout itchColor;
  public final TextView itchFiveArrow;
  public final TextView itchFiveColor;
  public final TextView itchFourArrow;
  public final TextView itchFourColor;
  public final TextView itchLabel;
  public final LinearLayout itchLayout;
  public final TextView itchName;
  public final TextView itchOneArrow;
  public final TextView itchOneColor;
  public final TextView itchThreeArrow;
  public final TextView itchThreeColor;
  public final TextView itchTwoArrow;
  public final TextView itchTwoColor;
  /**
   * The itemDivider fields are typed TextView, so the casts in AnalysisResultBindingImpl require
   * the layout to declare these views as TextView or a subclass of it.
   */
  public final TextView itemDividerAnalysisResult;
  public final TextView itemDividerImageSeverity;
  public final TextView itemDividerSuggestedReading;
  public final TextView itemDividerTwoButton;
  public final RelativeLayout layoutResult;
  /**
   * The poem row has no Layout, Name or Label field of its own, and its arrow container is spelled
   * poremArrow; in AnalysisResultBindingImpl's id table the poem entries sit between dlqiName and
   * dlqiLabel.
   */
  public final LinearLayout poemColor;
  public final TextView poemFiveArrow;
  public final TextView poemFiveColor;
  public final TextView poemFourArrow;
  public final TextView poemFourColor;
  public final TextView poemOneArrow;
  public final TextView poemOneColor;
  public final TextView poemThreeArrow;
  public final TextView poemThreeColor;
  public final TextView poemTwoArrow;
  public final TextView poemTwoColor;
  /**
   * Spelled porem, matching the porem_arrow view id, while the numbered fields beside it use poem.
   */
  public final LinearLayout poremArrow;
  public final LinearLayout severityArrow;
  public final LinearLayout severityColor;
  public final TextView severityFiveArrow;
  public final TextView severityFiveColor;
  public final TextView severityFourArrow;
  public final TextView severityFourColor;
  public final LinearLayout severityLayout;
  public final TextView severityName;
  public final TextView severityOneArrow;
  public final TextView severityOneColor;
  public final TextView severityThreeArrow;
  public final TextView severityThreeColor;
  public final TextView severityTwoArrow;
  public final TextView severityTwoColor;
  public final LinearLayout sleeplossArrow;
  public final LinearLayout sleeplossColor;
  public final TextView sleeplossFiveArrow;
  public final TextView sleeplossFiveColor;
  public final TextView sleeplossFourArrow;
  public final TextView sleeplossFourColor;
  public final TextView sleeplossLabel;
  public final LinearLayout sleeplossLayout;
  public final TextView sleeplossName;
  public final TextView sleeplossOneArrow;
  public final TextView sleeplossOneColor;
  public final TextView sleeplossThreeArrow;
  public final TextView sleeplossThreeColor;
  public final TextView sleeplossTwoArrow;
  public final TextView sleeplossTwoColor;
  /**
   * The sponsored and suggestedReading groups share one shape: a Layout LinearLayout, an
   * ImageView, a Url LinearLayout, and Title and Desc TextViews; only sponsored also has a
   * Caption.
   */
  public final TextView sponsoredCaption;
  public final TextView sponsoredDesc;
  public final ImageView sponsoredImage;
  public final LinearLayout sponsoredLayout;
  public final TextView sponsoredTitle;
  /**
   * The Url fields are typed LinearLayout, so setText is not available on them through this
   * binding.
   */
  public final LinearLayout sponsoredUrl;
  public final TextView suggestedReadingDesc;
  public final ImageView suggestedReadingImage;
  public final LinearLayout suggestedReadingLayout;
  public final TextView suggestedReadingTitle;
  public final LinearLayout suggestedReadingUrl;
  /**
   * Typed LinearLayout, not ImageView, even though the name says image.
   */
  public final LinearLayout userImage;
  /**
   * The only ProgressBar among the fields; nothing in this class changes its visibility, so that
   * is left to callers.
   */
  public final ProgressBar verifyDoctorProgress;

  /**
   * Parameters come in field declaration order, and AnalysisResultBindingImpl fills them by
   * position. Adding or moving one here means reordering that call too. Two neighbouring
   * parameters of the same type can be swapped without a compile error, and each field would then
   * silently hold the other's view. _localFieldCount goes straight to ViewDataBinding as the
   * number of observable fields the binding tracks; AnalysisResultBindingImpl passes 0.
   */
  protected AnalysisResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button HistoryButton, Button HomeButton, ImageView ImageSeverity,
      RelativeLayout activityHome, LinearLayout backButton, TextView date, TextView disclaimerText,
      TextView dlqiLabel, LinearLayout dlqiLayout, TextView dlqiName, LinearLayout drynessArrow,
      LinearLayout drynessColor, TextView drynessFiveArrow, TextView drynessFiveColor,
      TextView drynessFourArrow, TextView drynessFourColor, TextView drynessLabel,
      LinearLayout drynessLayout, TextView drynessName, TextView drynessOneArrow,
      TextView drynessOneColor, TextView drynessThreeArrow, TextView drynessThreeColor,
      TextView drynessTwoArrow, TextView drynessTwoColor, Toolbar homeToolbar, ImageView imageOne,
      LinearLayout itchArrow, LinearLayout itchColor, TextView itchFiveArrow,
      TextView itchFiveColor, TextView itchFourArrow, TextView itchFourColor, TextView itchLabel,
      LinearLayout itchLayout, TextView itchName, TextView itchOneArrow, TextView itchOneColor,
      TextView itchThreeArrow, TextView itchThreeColor, TextView itchTwoArrow,
      TextView itchTwoColor, TextView itemDividerAnalysisResult, TextView itemDividerImageSeverity,
      TextView itemDividerSuggestedReading, TextView itemDividerTwoButton,
      RelativeLayout layoutResult, LinearLayout poemColor, TextView poemFiveArrow,
      TextView poemFiveColor, TextView poemFourArrow, TextView poemFourColor, TextView poemOneArrow,
      TextView poemOneColor, TextView poemThreeArrow, TextView poemThreeColor, TextView poemTwoArrow,
      TextView poemTwoColor, LinearLayout poremArrow, LinearLayout severityArrow,
      LinearLayout severityColor, TextView severityFiveArrow, TextView severityFiveColor,
      TextView severityFourArrow, TextView severityFourColor, LinearLayout severityLayout,
      TextView severityName, TextView severityOneArrow, TextView severityOneColor,
      TextView severityThreeArrow, TextView severityThreeColor, TextView severityTwoArrow,
      TextView severityTwoColor, LinearLayout sleeplossArrow, LinearLayout sleeplossColor,
      TextView sleeplossFiveArrow, TextView sleeplossFiveColor, TextView sleeplossFourArrow,
      TextView sleeplossFourColor, TextView sleeplossLabel, LinearLayout sleeplossLayout,
      TextView sleeplossName, TextView sleeplossOneArrow, TextView sleeplossOneColor,
      TextView sleeplossThreeArrow, TextView sleeplossThreeColor, TextView sleeplossTwoArrow,
      TextView sleeplossTwoColor, TextView sponsoredCaption, TextView sponsoredDesc,
      ImageView sponsoredImage, LinearLayout sponsoredLayout, TextView sponsoredTitle,
      LinearLayout sponsoredUrl, TextView suggestedReadingDesc, ImageView suggestedReadingImage,
      LinearLayout suggestedReadingLayout, TextView suggestedReadingTitle,
      LinearLayout suggestedReadingUrl, LinearLayout userImage, ProgressBar verifyDoctorProgress) {
    // Java requires the superclass call to come first; ViewDataBinding keeps the root and binding
    // component, and the fields below are assigned only after it returns, so the base constructor
    // cannot read them.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one parameter unchanged; nothing is checked, so a null passed for a
    // view the layout lacks stays null in the field.
    this.HistoryButton = HistoryButton;
    this.HomeButton = HomeButton;
    // The one place where parameter and field names differ: ImageSeverity goes into imageSeverity.
    this.imageSeverity = ImageSeverity;
    this.activityHome = activityHome;
    this.backButton = backButton;
    this.date = date;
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
    this.itemDividerAnalysisResult = itemDividerAnalysisResult;
    this.itemDividerImageSeverity = itemDividerImageSeverity;
    this.itemDividerSuggestedReading = itemDividerSuggestedReading;
    this.itemDividerTwoButton = itemDividerTwoButton;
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
    this.poremArrow = poremArrow;
    this.severityArrow = severityArrow;
    this.severityColor = severityColor;
    this.severityFiveArrow = severityFiveArrow;
    this.severityFiveColor = severityFiveColor;
    this.severityFourArrow = severityFourArrow;
    this.severityFourColor = severityFourColor;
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
    this.sponsoredCaption = sponsoredCaption;
    this.sponsoredDesc = sponsoredDesc;
    this.sponsoredImage = sponsoredImage;
    this.sponsoredLayout = sponsoredLayout;
    this.sponsoredTitle = sponsoredTitle;
    this.sponsoredUrl = sponsoredUrl;
    this.suggestedReadingDesc = suggestedReadingDesc;
    this.suggestedReadingImage = suggestedReadingImage;
    this.suggestedReadingLayout = suggestedReadingLayout;
    this.suggestedReadingTitle = suggestedReadingTitle;
    this.suggestedReadingUrl = suggestedReadingUrl;
    this.userImage = userImage;
    this.verifyDoctorProgress = verifyDoctorProgress;
  }
}
