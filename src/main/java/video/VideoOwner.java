package video;

public class VideoOwner {
    private String accountType;
    private String name;
    private String img;
    private String img2x;
    private String url;
    private long id;

    /**
     * The private no-arg constructor means owners are only built from parsed data.
     */
    private VideoOwner() {
        super();
    }

    VideoOwner(org.json.JSONObject data) {
        this.accountType = data.optString("account_type");
        this.name = data.optString("name");
        this.img = data.optString("img");
        this.img2x = data.optString("img_2x");
        this.url = data.optString("url");
        // Only id is read with optLong; the other fields are all read with optString.
        this.id = data.optLong("id");
    }
}
