package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.a.a.c_2;

import java.util.List;

public class CareCategoriesResponse {

    @c_2(a = "careCategories")
    private List<CareCategoriesItem> careCategories;

    public void setCareCategories(List<CareCategoriesItem> careCategories) {
        this.careCategories = careCategories;
    }

    /**
     * Returns the stored list itself, and null when no list was ever set.
     */
    public List<CareCategoriesItem> getCareCategories() {
        return careCategories;
    }

}
