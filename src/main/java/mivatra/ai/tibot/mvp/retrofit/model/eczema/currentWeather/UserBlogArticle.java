/*
 * Holds one article entry of a weather reply: the title, infoUrl, description and image path are
 * strings that Gson reads from the key named in each annotation. Any key absent from the JSON
 * leaves its field null.
 */
package mivatra.ai.tibot.mvp.retrofit.model.eczema.currentWeather;

import com.google.gson.annotations.SerializedName;

public class UserBlogArticle {

    @SerializedName("infoTitle")
    private String infoTitle;

    @SerializedName("infoUrl")
    private String infoUrl;

    @SerializedName("infoDesc")
    private String infoDesc;

    @SerializedName("imagePath")
    private String imagePath;

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoDesc(String infoDesc) {
        this.infoDesc = infoDesc;
    }

    public String getInfoDesc() {
        return infoDesc;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
