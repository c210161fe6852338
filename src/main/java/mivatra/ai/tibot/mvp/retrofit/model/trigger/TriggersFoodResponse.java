/*
 * Response describing one food record: its id, image file string and category id, plus a list of
 * FoodResultItem results, each bound by Gson to the key in its annotation. It carries the category
 * id on the record itself, whereas FoodImageListResponse holds it once for a whole list of
 * FoodDataItem entries.
 */
package mivatra.ai.tibot.mvp.retrofit.model.trigger;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TriggersFoodResponse {

    @SerializedName("id")
    private String id;

    @SerializedName("imageFile")
    private String imageFile;

    @SerializedName("triggerCategoryId")
    private String triggerCategoryId;

    @SerializedName("foodResult")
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

    public List<FoodResultItem> getFoodResult() {
        return foodResult;
    }

}
