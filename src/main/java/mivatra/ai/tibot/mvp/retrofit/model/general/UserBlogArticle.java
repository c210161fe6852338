package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.a.a.c_2;

/**
 * The article card of the home screen. An empty title hides it.
 */
public class UserBlogArticle {

    @c_2(a = "title")
    private String title;

    @c_2(a = "desc")
    private String desc;

    @c_2(a = "imgPath")
    private String imgPath;

    @c_2(a = "type")
    private String type;

    @c_2(a = "url")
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
