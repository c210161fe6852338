package mivatra.ai.tibot.mvp.view.trigger;

import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.TriggerTrackedItemAllData;
import mivatra.ai.tibot.mvp.retrofit.model.triggeralldata.UserTriggerLogItemAllData;

import java.util.List;

/********************************************************************************************************************
 * TriggerActionListener - Interface for Fragment ↔ RecyclerView Communication
 ********************************************************************************************************************
 * This interface defines the contract between the fragment and TriggerCategoryAdapter/FoodAdapter.
 *
 * Purpose: Enable RecyclerView adapters to communicate user actions back to the fragment
 * without tight coupling.
 *
 ********************************************************************************************************************
 */
public interface TriggerActionListener {

    /**
     * TriggerCategoryAdapter calls onCameraClick, onGalleryClick and onAddClick without any null
     * check. Whatever implements this interface must therefore be passed in as a non-null
     * instance.
     */
    void onTriggersSaved(String formatedDate, String triggerId, List<TriggerTrackedItemAllData> trackedItems, List<UserTriggerLogItemAllData> logItems);

    /**
     * Called when user taps the camera button in the food category.
     */
    void onCameraClick();

    /**
     * Called when user taps the gallery button in the food category.
     */
    void onGalleryClick();

    /**
     * Called when user taps the "Add" button in non-food categories.
     */
    void onAddClick();

    void onRefresh();
}
