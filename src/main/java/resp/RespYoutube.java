package resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of videos shown by title: {"Response":{"Header":{...},"Data":{"Items":[...]}}}.
 */
public class RespYoutube {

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

        @SerializedName("Snippet")
        @Expose
        private Snippet snippet;

        public Snippet getSnippet() {
            return snippet;
        }

    }

    public class Snippet {

        @SerializedName("Title")
        @Expose
        private String title;

        public String getTitle() {
            return title;
        }

    }

    public class Header {

        @SerializedName("Status")
        @Expose
        private String status;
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
