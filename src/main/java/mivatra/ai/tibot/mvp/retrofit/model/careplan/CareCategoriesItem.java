package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.a.a.c_2;

/**
 * Id and name are both text. Nothing here checks that an id is unique or non-empty.
 */
public class CareCategoriesItem {

    @c_2(a = "careCategoryId")
    private String careCategoryId;

    @c_2(a = "careCategoryName")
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
