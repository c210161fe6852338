/*
 * Wraps the "careCategories" array of a JSON response as a list of CareCategoriesItem, which stays
 * null if the key is absent.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CareCategoriesResponse {

    @SerializedName("careCategories")
    private List<CareCategoriesItem> careCategories;

    public void setCareCategories(List<CareCategoriesItem> careCategories) {
        this.careCategories = careCategories;
    }

    public List<CareCategoriesItem> getCareCategories() {
        return careCategories;
    }

}
