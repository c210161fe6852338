/*
 * Holds one article entry attached to an EndMessage: title, infoUrl, description and image path,
 * each a string that Gson reads from its annotated key and leaves null when the key is absent.
 */
package mivatra.ai.tibot.mvp.retrofit.model.end;

import com.google.gson.annotations.SerializedName;

public class UserBlogArticle {

    @SerializedName("infoTitle")
    private String infoTitle;

    @SerializedName("infoUrl")
    private String infoUrl;

    @SerializedName("infoDesc")
    private String infoDesc;

    /**
     * imagePath drops the info prefix the other keys use, so the JSON must send exactly this name
     * for the field to be filled.
     */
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
