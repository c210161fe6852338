package video;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class VideoInfo {
    private long duration;
    private String title;
    private VideoOwner owner;
    private Map<String, String> qualityUrls = new HashMap<>();
    private Map<String, String> thumbs = new HashMap<>();

    protected VideoInfo(String data) {
        parseJson(data);
    }

    /**
     * parse video information from json string
     * retrieved through API
     */
    private void parseJson(String data) {
        // If parsing throws org.b.b_2, it is printed and swallowed. Fields set before the failure
        // keep their values, and the rest stay at defaults or empty maps. The constructor does not
        // rethrow.
        try {
            // Root
            org.b.c_2 root = new org.b.c_2(data);
            // Video Information
            org.b.c_2 videoInfo = root.f("video");

            this.duration = videoInfo.g("duration");
            this.title = videoInfo.h("title");

            //Video Owner Information
            org.b.c_2 owner = videoInfo.f("owner");
            this.owner = new VideoOwner(owner);

            //Video Thumbnail of different sizes
            org.b.c_2 thumbs = videoInfo.f("thumbs");
            Iterator<String> iterator = thumbs.a();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Each key under "thumbs" maps to the value read for it, so the thumbnail size
                // names come from the response, not from code.
                this.thumbs.put(key, thumbs.h(key));
            }

            //Video Quality with different resolution
            org.b.a_2 progressive = root.f("request").f("files").e("progressive");
            for (int i = 0; i < progressive.a(); i++) {
                org.b.c_2 item = progressive.e(i);
                String url = item.h("url");
                String quality = item.h("quality");
                // Keyed by quality, so if two entries share a quality, the later one overwrites
                // the earlier URL.
                this.qualityUrls.put(quality, url);
            }
        } catch (org.b.b_2 e) {
            e.printStackTrace();
        }
    }

    /**
     * get video url map with different quality
     *
     * @return map
     */
    public Map<String, String> getQualityUrls() {
        // Returns the same map the parser filled, so a caller's changes show up in later calls.
        return this.qualityUrls;
    }

}
