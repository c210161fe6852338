package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.a.a.c_2;

/**
 * A sponsored card. An empty title hides it; type "html" shows an article, any other a video.
 * newWindow tells whether the url opens outside the app; it is null when the server leaves it out.
 */
public class AdMessage {

    @c_2(a = "title")
    private String title;

    @c_2(a = "desc")
    private String desc;

    @c_2(a = "imagePath")
    private String imagePath;

    @c_2(a = "url")
    private String url;

    @c_2(a = "caption")
    private String caption;

    @c_2(a = "type")
    private String type;

    @c_2(a = "newWindow")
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
