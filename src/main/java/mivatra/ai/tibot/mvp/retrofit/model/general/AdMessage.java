package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.gson.annotations.SerializedName;

/**
 * A sponsored card. An empty title hides it; type "html" shows an article, any other a video.
 * newWindow tells whether the url opens outside the app; it is null when the server leaves it out.
 */
public class AdMessage {

    @SerializedName("title")
    private String title;

    @SerializedName("desc")
    private String desc;

    @SerializedName("imagePath")
    private String imagePath;

    @SerializedName("url")
    private String url;

    @SerializedName("caption")
    private String caption;

    @SerializedName("type")
    private String type;

    @SerializedName("newWindow")
    private Boolean newWindow;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getUrl() {
        return url;
    }

    public String getCaption() {
        return caption;
    }

    public String getType() {
        return type;
    }

    public Boolean getNewWindow() {
        return newWindow;
    }
}
