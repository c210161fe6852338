/*
 * Resolves a generated data-binding object for an inflated layout. The static table turns an
 * Android layout resource id into a small case number. getDataBinder then uses that number to pick
 * one binding class, after checking that the root view's tag matches the expected layout tag
 * string. Layouts not in the table yield null. collectDependencies adds the androidx base-adapters
 * mapper alongside this one. The table is filled once in the static initializer and only read
 * afterwards, so lookups need no other setup.
 */
package mivatra.ai.tibot;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import mivatra.ai.tibot.databinding.TriggerLogBinding;
import mivatra.ai.tibot.databinding.SeverityBinding;
import mivatra.ai.tibot.databinding.WeatherDetailsBinding;
import mivatra.ai.tibot.databinding.DeleteProgressBinding;
import mivatra.ai.tibot.databinding.ProceedCancelBinding;
import mivatra.ai.tibot.databinding.PollenDetailBinding;
import mivatra.ai.tibot.databinding.EmailVerificationBinding;
import mivatra.ai.tibot.databinding.ReviewBinding;
import mivatra.ai.tibot.databinding.FinalStepCareBinding;
import mivatra.ai.tibot.databinding.LanguageBinding;
import mivatra.ai.tibot.databinding.AgeGenderFormBinding;
import mivatra.ai.tibot.databinding.CaseListBinding;
import mivatra.ai.tibot.databinding.ResultLayoutBinding;
import mivatra.ai.tibot.databinding.AnalysisResultBindingImpl;
import mivatra.ai.tibot.databinding.AlertSettingsBindingImpl;
import mivatra.ai.tibot.databinding.WeatherScreenBindingImpl;
import mivatra.ai.tibot.databinding.FragmentCareRoutineBinding;
import mivatra.ai.tibot.databinding.FragmentChatBinding;
import mivatra.ai.tibot.databinding.HomeFragmentBindingImpl;
import mivatra.ai.tibot.databinding.ReportBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are case numbers 1 to 21; the initial capacity of 21
   * matches the 21 entries put below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(21);

  static {
    // Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key, and
    // getDataBinder treats 0 as not handled. Adding a layout needs a new unique number here and a
    // matching case in the switch.
    layoutIds.put(R.layout.activity_care_plan_feedback, 1);
    layoutIds.put(R.layout.activity_delete_account, 2);
    layoutIds.put(R.layout.activity_language_setting, 3);
    layoutIds.put(R.layout.activity_multiuser, 4);
    layoutIds.put(R.layout.activity_user_cases, 5);
    layoutIds.put(R.layout.activity_user_detail_cases, 6);
    layoutIds.put(R.layout.activity_view_results, 7);
    layoutIds.put(R.layout.activity_weather_alerts, 8);
    layoutIds.put(R.layout.activity_weather_push_notification, 9);
    layoutIds.put(R.layout.fragment_care_plan, 10);
    layoutIds.put(R.layout.fragment_diagnose, 11);
    layoutIds.put(R.layout.fragment_home, 12);
    layoutIds.put(R.layout.fragment_insight, 13);
    layoutIds.put(R.layout.fragment_trigger, 14);
    layoutIds.put(R.layout.item_case_detail, 15);
    layoutIds.put(R.layout.item_current_weather_view, 16);
    layoutIds.put(R.layout.item_delete_account, 17);
    layoutIds.put(R.layout.item_new_account_confirmation, 18);
    layoutIds.put(R.layout.item_pollen_weather_view, 19);
    layoutIds.put(R.layout.item_sign_up, 20);
    layoutIds.put(R.layout.item_user_review, 21);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table reads as 0, which skips the switch and ends in null at the
    // bottom.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // For a registered layout a missing tag is an error, not a miss: it throws RuntimeException
      // instead of returning null, so a layout this mapper owns never comes back as a silent null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the exact string "layout/<layout name>_0" and builds the
      // binding class tied to that case number, not one derived from the layout name. Any other
      // tag value throws IllegalArgumentException naming the layout and the received tag. Example:
      // R.layout.fragment_home maps to 12, so a root tagged "layout/fragment_home_0" yields a new
      // HomeFragmentBindingImpl, while "layout/fragment_home_1" throws.
      switch(localizedLayoutId) {
        case 1: {
          // equals is called on the literal, so a tag that is not a String simply fails the
          // comparison and reaches the throw.
          if("layout/activity_care_plan_feedback_0".equals(tag)) {
            return new FinalStepCareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_care_plan_feedback is invalid. Received: " + tag);
        }
        case 2: {
          if("layout/activity_delete_account_0".equals(tag)) {
            return new mivatra.ai.tibot.databinding.AccountSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
        }
        case 3: {
          if("layout/activity_language_setting_0".equals(tag)) {
            return new LanguageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_setting is invalid. Received: " + tag);
        }
        case 4: {
          if("layout/activity_multiuser_0".equals(tag)) {
            return new AgeGenderFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_multiuser is invalid. Received: " + tag);
        }
        case 5: {
          if("layout/activity_user_cases_0".equals(tag)) {
            return new CaseListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_cases is invalid. Received: " + tag);
        }
        case 6: {
          if("layout/activity_user_detail_cases_0".equals(tag)) {
            return new ResultLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_detail_cases is invalid. Received: " + tag);
        }
        case 7: {
          if("layout/activity_view_results_0".equals(tag)) {
            return new AnalysisResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_results is invalid. Received: " + tag);
        }
        case 8: {
          if("layout/activity_weather_alerts_0".equals(tag)) {
            return new AlertSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather_alerts is invalid. Received: " + tag);
        }
        case 9: {
          if("layout/activity_weather_push_notification_0".equals(tag)) {
            return new WeatherScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_weather_push_notification is invalid. Received: " + tag);
        }
        case 10: {
          if("layout/fragment_care_plan_0".equals(tag)) {
            return new FragmentCareRoutineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_care_plan is invalid. Received: " + tag);
        }
        case 11: {
          if("layout/fragment_diagnose_0".equals(tag)) {
            return new FragmentChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_diagnose is invalid. Received: " + tag);
        }
        case 12: {
          if("layout/fragment_home_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case 13: {
          if("layout/fragment_insight_0".equals(tag)) {
            return new ReportBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_insight is invalid. Received: " + tag);
        }
        case 14: {
          if("layout/fragment_trigger_0".equals(tag)) {
            return new TriggerLogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trigger is invalid. Received: " + tag);
        }
        case 15: {
          if("layout/item_case_detail_0".equals(tag)) {
            return new SeverityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_case_detail is invalid. Received: " + tag);
        }
        case 16: {
          if("layout/item_current_weather_view_0".equals(tag)) {
            return new WeatherDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_current_weather_view is invalid. Received: " + tag);
        }
        case 17: {
          if("layout/item_delete_account_0".equals(tag)) {
            return new DeleteProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_delete_account is invalid. Received: " + tag);
        }
        case 18: {
          if("layout/item_new_account_confirmation_0".equals(tag)) {
            return new ProceedCancelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_account_confirmation is invalid. Received: " + tag);
        }
        case 19: {
          if("layout/item_pollen_weather_view_0".equals(tag)) {
            return new PollenDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pollen_weather_view is invalid. Received: " + tag);
        }
        case 20: {
          if("layout/item_sign_up_0".equals(tag)) {
            return new EmailVerificationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_up is invalid. Received: " + tag);
        }
        case 21: {
          if("layout/item_user_review_0".equals(tag)) {
            return new ReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user_review is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table, because every case either returns or throws
    // and each of the 21 stored values has a case.
    return null;
  }

  /**
   * In the multi-root variant, null or empty arrays return null before any lookup. For a
   * registered layout only the first view's tag is checked, and a null tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] is read only after the length check above, so an empty array cannot cause an
      // index error here.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the checks returns null; no binding is built from a view array.
    return null;
  }

  /**
   * Returns a one-element list holding the androidx base-adapters mapper, so data binding also
   * consults that library's mapper; a new instance is created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
