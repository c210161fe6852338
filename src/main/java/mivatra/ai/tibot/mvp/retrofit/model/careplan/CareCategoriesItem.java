/*
 * Maps one element of a "careCategories" JSON array to a category id and a name, both kept as
 * strings. A key absent from the JSON leaves its field null.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

public class CareCategoriesItem {

    @SerializedName("careCategoryId")
    private String careCategoryId;

    @SerializedName("careCategoryName")
    private String careCategoryName;

    public String getCareCategoryId() {
        return careCategoryId;
    }

    public void setCareCategoryId(String careCategoryId) {
        this.careCategoryId = careCategoryId;
    }

    public String getCareCategoryName() {
        return careCategoryName;
    }

    public void setCareCategoryName(String careCategoryName) {
        this.careCategoryName = careCategoryName;
    }

}
