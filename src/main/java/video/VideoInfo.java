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

    protected VideoInfo(String data) throws org.json.JSONException {
        parseJson(data);
    }

    /**
     * parse video information from json string
     * retrieved through API
     */
    private void parseJson(String data) throws org.json.JSONException {
        // If parsing throws org.json.JSONException, it is printed and passed on to the
        // constructor's caller, so a reply without these fields is not taken as a video.
        try {
            // Root
            org.json.JSONObject root = new org.json.JSONObject(data);
            // Video Information
            org.json.JSONObject videoInfo = root.getJSONObject("video");

            this.duration = videoInfo.getLong("duration");
            this.title = videoInfo.getString("title");

            //Video Owner Information
            org.json.JSONObject owner = videoInfo.getJSONObject("owner");
            this.owner = new VideoOwner(owner);

            //Video Thumbnail of different sizes
            org.json.JSONObject thumbs = videoInfo.getJSONObject("thumbs");
            Iterator<String> iterator = thumbs.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Each key under "thumbs" maps to the value read for it, so the thumbnail size
                // names come from the response, not from code.
                this.thumbs.put(key, thumbs.getString(key));
            }

            //Video Quality with different resolution
            org.json.JSONArray progressive = root.getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
            for (int i = 0; i < progressive.length(); i++) {
                org.json.JSONObject item = progressive.getJSONObject(i);
                String url = item.getString("url");
                String quality = item.getString("quality");
                // Keyed by quality, so if two entries share a quality, the later one overwrites
                // the earlier URL.
                this.qualityUrls.put(quality, url);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
            throw e;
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
