/*
 * Gson model of the getChannels reply, which holds the videos of the playlist whose id was sent.
 * Response holds a Header with the status and a Data with the Items list. Each Item has a Snippet
 * (its title and the High thumbnail's Url) and a ContentDetails with the VideoId that the player
 * loads. Item also carries a playing flag that the screen sets through setPlaying.
 */
package resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The videos of one playlist: {"Response":{"Header":{...},"Data":{"Items":[...]}}}.
 */
public class RespVideos {

    @SerializedName("Response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    public class Response {

        @SerializedName("Header")
        @Expose
        private Header header;
        @SerializedName("Data")
        @Expose
        private Data data;

        public Header getHeader() {
            return header;
        }

        public Data getData() {
            return data;
        }

    }

    public class Data {

        @SerializedName("Items")
        @Expose
        private List<Item> items = null;

        public List<Item> getItems() {
            return items;
        }

    }

    public class Item {

        @SerializedName("Id")
        @Expose
        private String id;
        @SerializedName("Snippet")
        @Expose
        private Snippet snippet;
        @SerializedName("ContentDetails")
        @Expose
        private ContentDetails contentDetails;
        /**
         * Screen state, not part of the reply: true for the video now in the player.
         */
        private boolean playing;

        public String getId() {
            return id;
        }

        public Snippet getSnippet() {
            return snippet;
        }

        public ContentDetails getContentDetails() {
            return contentDetails;
        }

        public boolean isPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }

    }

    public class Snippet {

        @SerializedName("Title")
        @Expose
        private String title;
        /**
         * Null when the reply has no Thumbnails object, which also leaves the High url
         * unreachable.
         */
        @SerializedName("Thumbnails")
        @Expose
        private Thumbnails thumbnails;

        public String getTitle() {
            return title;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }

    }

    public class Thumbnails {

        /**
         * Only the High size is mapped; any other thumbnail sizes are ignored.
         */
        @SerializedName("High")
        @Expose
        private Thumbnail high;

        public Thumbnail getHigh() {
            return high;
        }

    }

    public class Thumbnail {

        @SerializedName("Url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }

    }

    public class ContentDetails {

        /**
         * The id the player loads the video with.
         */
        @SerializedName("VideoId")
        @Expose
        private String videoId;

        public String getVideoId() {
            return videoId;
        }

    }

    public class Header {

        @SerializedName("Status")
        @Expose
        private String status;
        /**
         * "100" is success; any other code comes with a Desc.
         */
        @SerializedName("StatusCode")
        @Expose
        private String statusCode;
        @SerializedName("Desc")
        @Expose
        private String desc;

        public String getStatus() {
            return status;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public String getDesc() {
            return desc;
        }

    }
}
