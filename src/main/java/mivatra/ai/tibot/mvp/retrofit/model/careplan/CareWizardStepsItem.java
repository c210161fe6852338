/*
 * Maps one element of a "careWizardSteps" array to a step index, a step name, a category list, a
 * video URL, a thumbnail string and a blog article string.
 */
package mivatra.ai.tibot.mvp.retrofit.model.careplan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CareWizardStepsItem {

    /**
     * This is a primitive int, so a step without "stepIndex" reads as 0 and cannot be told apart
     * from a real step 0.
     */
    @SerializedName("stepIndex")
    private int stepIndex;

    /**
     * The list is typed List<Object>, so Gson picks each element's type itself: JSON objects
     * become maps, strings stay strings, and numbers become Double, so 3 is read as 3.0. Callers
     * must cast each element.
     */
    @SerializedName("careCategories")
    private List<Object> careCategories;

    @SerializedName("videoUrl")
    private String videoUrl;

    @SerializedName("stepName")
    private String stepName;

    @SerializedName("blogArticle")
    private String blogArticle;

    @SerializedName("videoThumbnail")
    private String videoThumbnail;

    public void setStepIndex(int stepIndex){
        this.stepIndex = stepIndex;
    }

    public int getStepIndex(){
        return stepIndex;
    }

    public void setCareCategories(List<Object> careCategories){
        this.careCategories = careCategories;
    }

    public List<Object> getCareCategories(){
        return careCategories;
    }

    public void setVideoUrl(String videoUrl){
        this.videoUrl = videoUrl;
    }

    public String getVideoUrl(){
        return videoUrl;
    }

    public void setStepName(String stepName){
        this.stepName = stepName;
    }

    public String getStepName(){
        return stepName;
    }

    public void setBlogArticle(String blogArticle){
        this.blogArticle = blogArticle;
    }

    public String getBlogArticle(){
        return blogArticle;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }
}
