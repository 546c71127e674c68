/*
 * Gson model of the getPlaylists reply. Response carries a Header with the status and a Data whose
 * Items list has one Item per playlist. Each Item nests a Snippet (title, description, and
 * Thumbnails, whose High entry holds the image Url) and a ContentDetails with the video count. An
 * Item's id is what getChannels takes to fetch that playlist's videos as a RespVideos reply.
 */
package resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Video playlists: {"Response":{"Header":{...},"Data":{"Items":[...]}}}.
 */
public class RespChannelList {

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

    /**
     * One playlist. getId() is what the playlist's videos are asked for with.
     */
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

        public String getId() {
            return id;
        }

        public Snippet getSnippet() {
            return snippet;
        }

        public ContentDetails getContentDetails() {
            return contentDetails;
        }

    }

    public class Snippet {

        @SerializedName("Title")
        @Expose
        private String title;
        @SerializedName("Description")
        @Expose
        private String description;
        /**
         * Null when the Snippet has no Thumbnails object, because Gson leaves absent keys unset.
         */
        @SerializedName("Thumbnails")
        @Expose
        private Thumbnails thumbnails;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }

    }

    /**
     * Only the High size is mapped; Gson skips any other sizes in the JSON.
     */
    public class Thumbnails {

        @SerializedName("High")
        @Expose
        private Thumbnail high;

        /**
         * Null when the reply has no High entry.
         */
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
         * The number of videos, as text.
         */
        @SerializedName("ItemCount")
        @Expose
        private String itemCount;

        /**
         * A count such as "12" arrives as text, so it has to be parsed before any arithmetic; an
         * empty, absent or non-numeric value makes Integer.parseInt throw.
         */
        public String getItemCount() {
            return itemCount;
        }

    }

    public class Header {

        @SerializedName("Status")
        @Expose
        private String status;
        /**
         * "100" is success; other codes come with a Desc.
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
