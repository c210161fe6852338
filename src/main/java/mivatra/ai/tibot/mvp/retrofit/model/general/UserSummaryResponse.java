/*
 * Top-level JSON object that Gson splits into the user summary and four further content blocks:
 * adMessage, adMessageAlt, topTriggers and userBlogArticle. Each one is a nested object, so any
 * key missing from the response leaves its field null, and a caller reading a block must check it
 * first.
 */
package mivatra.ai.tibot.mvp.retrofit.model.general;

import com.google.gson.annotations.SerializedName;

public class UserSummaryResponse {

    /**
     * Carries the flags and statistics described in UserSummary; the getter returns the same
     * instance Gson built, not a copy.
     */
    @SerializedName("userSummary")
    private UserSummary userSummary;

    @SerializedName("adMessage")
    private AdMessage adMessage;

    @SerializedName("adMessageAlt")
    private AdMessageAlt adMessageAlt;

    @SerializedName("topTriggers")
    private TopTriggers topTriggers;

    @SerializedName("userBlogArticle")
    private UserBlogArticle userBlogArticle;

    public void setUserSummary(UserSummary userSummary) {
        this.userSummary = userSummary;
    }

    public UserSummary getUserSummary() {
        return userSummary;
    }

    public void setAdMessage(AdMessage adMessage) {
        this.adMessage = adMessage;
    }

    public AdMessage getAdMessage() {
        return adMessage;
    }

    public AdMessageAlt getAdMessageAlt() {
        return adMessageAlt;
    }

    public void setAdMessageAlt(AdMessageAlt adMessageAlt) {
        this.adMessageAlt = adMessageAlt;
    }

    public UserBlogArticle getUserBlogArticle() {
        return userBlogArticle;
    }

    public void setUserBlogArticle(UserBlogArticle userBlogArticle) {
        this.userBlogArticle = userBlogArticle;
    }

    public TopTriggers getTopTriggers() {
        return topTriggers;
    }

    public void setTopTriggers(TopTriggers topTriggers) {
        this.topTriggers = topTriggers;
    }
}
