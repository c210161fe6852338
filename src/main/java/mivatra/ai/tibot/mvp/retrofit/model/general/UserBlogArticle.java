/*
 * Read-only Gson model of the article card: there are no setters, and any key the reply leaves out
 * stays null.
 */
package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.gson.annotations.SerializedName;

/**
 * The article card of the home screen. An empty title hides it.
 */
public class UserBlogArticle {

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    /**
     * The JSON key here is imgPath, where AdMessage uses imagePath.
     */
    @SerializedName("imgPath")
    private String imgPath;

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
