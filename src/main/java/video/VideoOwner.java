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

    VideoOwner(org.b.c_2 data) {
        this.accountType = data.q("account_type");
        this.name = data.q("name");
        this.img = data.q("img");
        this.img2x = data.q("img_2x");
        this.url = data.q("url");
        // Only id is read with p; the other fields are all read with q.
        this.id = data.p("id");
    }
}
