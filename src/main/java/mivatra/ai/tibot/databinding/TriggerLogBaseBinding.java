/*
 * Abstract holder for the 37 views of one layout, among them a Toolbar, three RecyclerViews, two
 * ProgressBars, an EditText and many layouts and text views. A subclass resolves the views and
 * passes them all to the single constructor, which copies each parameter into a public final
 * field. Several parameters are renamed on the way in, so callers use the field name. The
 * parameter position, not its name, decides which view lands in which field.
 */
package mivatra.ai.tibot.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TriggerLogBaseBinding extends ViewDataBinding {
  public final ImageView DateImageView;

  /**
   * Set from the FoodBackButton parameter; the capitalised parameters are stored under lower-case
   * field names.
   */
  public final TextView foodBackButton;

  public final TextView loggedWeatherSubTitle;

  public final TextView loggedWeatherTitle;

  public final RelativeLayout triggerFoodLayout;

  public final RelativeLayout triggerLoggingLayout;

  public final ImageView backButton;

  public final TextView cancel;

  public final LinearLayout dateLayout;

  public final LinearLayout dateLeft;

  public final EditText datePicker;

  public final LinearLayout dateRight;

  public final ImageView doctorChat;

  /**
   * Typed as TextView and filled from the doneLog parameter, just as the next two fields come from
   * doneTracking and editTracking.
   */
  public final TextView doneLogButton;

  public final TextView doneTrackingButton;

  public final TextView editTrackingButton;

  public final TextView featureDisable;

  public final LinearLayout foodCategoryLayout;

  public final TextView foodDate;

  public final ImageView foodIngredientAdd;

  public final TextView foodLayoutTitle;

  public final RecyclerView foodListChild;

  public final Toolbar home_toolbar;

  public final ProgressBar image_upload_progress;

  public final TextView log_selected;

  public final LinearLayout logShowHise;

  /**
   * Filled from the loggingCategoryRecycleView parameter; triggerCategoryRecycler likewise comes
   * from triggerCategoryRecycleView.
   */
  public final RecyclerView loggingCategoryRecycler;

  public final RelativeLayout messageDoctorChat;

  public final TextView notificationCount;

  public final LinearLayout parentLinearLayout;

  /**
   * Filled from tipsDoneLog, just as tipsTrackText comes from tipsTrack.
   */
  public final TextView tipsDoneLogText;

  public final LinearLayout tipsLayout;

  public final TextView tipsTrackText;

  public final TextView triggerCategory;

  public final RecyclerView triggerCategoryRecycler;

  public final RelativeLayout triggerLayout;

  public final ProgressBar trigger_list_progress;

  /**
   * The 37 view parameters are matched by position only. Swapping two of the same type, such as
   * the ProgressBars in 24th and last place, compiles without complaint and puts each view into
   * the other's field.
   */
  protected TriggerLogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView DateImageView, TextView FoodBackButton, TextView LoggedWeatherSubTitle,
      TextView LoggedWeatherTitle, RelativeLayout TriggerFoodLayout,
      RelativeLayout TriggerLoggingLayout, ImageView backButton, TextView cancel,
      LinearLayout dateLayout, LinearLayout dateLeft, EditText datePicker, LinearLayout dateRight,
      ImageView doctorChat, TextView doneLog, TextView doneTracking, TextView editTracking,
      TextView featureDisable, LinearLayout foodCategoryLayout, TextView foodDate,
      ImageView foodIngredientAdd, TextView foodLayoutTitle, RecyclerView foodListChild,
      Toolbar home_toolbar, ProgressBar image_upload_progress, TextView log_selected,
      LinearLayout logShowHise, RecyclerView loggingCategoryRecycleView,
      RelativeLayout messageDoctorChat, TextView notificationCount,
      LinearLayout parentLinearLayout, TextView tipsDoneLog, LinearLayout tipsLayout,
      TextView tipsTrack, TextView triggerCategory, RecyclerView triggerCategoryRecycleView,
      RelativeLayout triggerLayout, ProgressBar trigger_list_progress) {
    // Fields are assigned after super because the superclass constructor call must come first;
    // each view parameter is stored exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.DateImageView = DateImageView;
    this.foodBackButton = FoodBackButton;
    this.loggedWeatherSubTitle = LoggedWeatherSubTitle;
    this.loggedWeatherTitle = LoggedWeatherTitle;
    this.triggerFoodLayout = TriggerFoodLayout;
    this.triggerLoggingLayout = TriggerLoggingLayout;
    this.backButton = backButton;
    this.cancel = cancel;
    this.dateLayout = dateLayout;
    this.dateLeft = dateLeft;
    this.datePicker = datePicker;
    this.dateRight = dateRight;
    this.doctorChat = doctorChat;
    this.doneLogButton = doneLog;
    this.doneTrackingButton = doneTracking;
    this.editTrackingButton = editTracking;
    this.featureDisable = featureDisable;
    this.foodCategoryLayout = foodCategoryLayout;
    this.foodDate = foodDate;
    this.foodIngredientAdd = foodIngredientAdd;
    this.foodLayoutTitle = foodLayoutTitle;
    this.foodListChild = foodListChild;
    // This is the androidx appcompat Toolbar, as the import shows, not the framework one.
    this.home_toolbar = home_toolbar;
    this.image_upload_progress = image_upload_progress;
    this.log_selected = log_selected;
    this.logShowHise = logShowHise;
    this.loggingCategoryRecycler = loggingCategoryRecycleView;
    this.messageDoctorChat = messageDoctorChat;
    this.notificationCount = notificationCount;
    this.parentLinearLayout = parentLinearLayout;
    this.tipsDoneLogText = tipsDoneLog;
    this.tipsLayout = tipsLayout;
    this.tipsTrackText = tipsTrack;
    this.triggerCategory = triggerCategory;
    this.triggerCategoryRecycler = triggerCategoryRecycleView;
    this.triggerLayout = triggerLayout;
    this.trigger_list_progress = trigger_list_progress;
  }
}
