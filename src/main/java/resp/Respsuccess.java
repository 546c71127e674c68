/*
 * Gson model for calls that return only a status, such as update, setfavourite, logoutUser and
 * submitrating. Response wraps a Header, and no Data is mapped.
 */
package resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Respsuccess {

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

        public Header getHeader() {
            return header;
        }

    }

    public class Header {

        @SerializedName("Status")
        @Expose
        private String status;
        /**
         * Text: "100" is success, and "122" means the token was already ended by logout.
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
