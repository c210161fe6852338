package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.a.a.c_2;

import java.util.List;

/**
 * Food result for one image in a trigger category. All fields stay null until set.
 */
public class TriggersFoodResponse {

    @c_2(a = "id")
    private String id;

    @c_2(a = "imageFile")
    private String imageFile;

    @c_2(a = "triggerCategoryId")
    private String triggerCategoryId;

    @c_2(a = "foodResult")
    private List<FoodResultItem> foodResult;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public void setTriggerCategoryId(String triggerCategoryId) {
        this.triggerCategoryId = triggerCategoryId;
    }

    public String getTriggerCategoryId() {
        return triggerCategoryId;
    }

    public void setFoodResult(List<FoodResultItem> foodResult) {
        this.foodResult = foodResult;
    }

    /**
     * Returns the stored list uncopied, so callers should allow for null.
     */
    public List<FoodResultItem> getFoodResult() {
        return foodResult;
    }

}
