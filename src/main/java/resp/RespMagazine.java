/*
 * Gson model of the getmagazine reply, which holds a single issue rather than a list. The path
 * runs Response, Data, CurrentIssue, Issue. Issue carries the cover image path, title, caption and
 * description. Its FeatureList wraps Features, whose Feature list gives the articles. Header,
 * beside Data, carries the status fields to check before the issue is read.
 */
package resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The current magazine issue:
 * {"Response":{"Header":{...},"Data":{"CurrentIssue":{"Issue":{...,"FeatureList":{"Features":{"Feature":[...]}}}}}}}.
 */
public class RespMagazine {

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

        /**
         * Each wrapper level (CurrentIssue, Issue, FeatureList, Features) is null when its key is
         * absent, so a part missing anywhere makes every getter beneath it unreachable.
         */
        @SerializedName("CurrentIssue")
        @Expose
        private CurrentIssue currentIssue;

        public CurrentIssue getCurrentIssue() {
            return currentIssue;
        }

    }

    public class CurrentIssue {

        @SerializedName("Issue")
        @Expose
        private Issue issue;

        public Issue getIssue() {
            return issue;
        }

    }

    public class Issue {

        /**
         * The cover image location as sent; it is not checked as a URL.
         */
        @SerializedName("MagazineImagePath")
        @Expose
        private String magazineImagePath;
        /**
         * The issue's title, separate from the cover caption in ImageTitle.
         */
        @SerializedName("Title")
        @Expose
        private String title;
        /**
         * The issue's caption under the cover, e.g. its month.
         */
        @SerializedName("ImageTitle")
        @Expose
        private String imageTitle;
        @SerializedName("Description")
        @Expose
        private String description;
        /**
         * Two wrapper objects deep before the list, mirroring FeatureList.Features.Feature in the
         * JSON.
         */
        @SerializedName("FeatureList")
        @Expose
        private FeatureList featureList;

        public String getMagazineImagePath() {
            return magazineImagePath;
        }

        public String getTitle() {
            return title;
        }

        public String getImageTitle() {
            return imageTitle;
        }

        public String getDescription() {
            return description;
        }

        public FeatureList getFeatureList() {
            return featureList;
        }

    }

    public class FeatureList {

        @SerializedName("Features")
        @Expose
        private Features features;

        public Features getFeatures() {
            return features;
        }

    }

    public class Features {

        @SerializedName("Feature")
        @Expose
        private List<Feature> feature = null;

        public List<Feature> getFeature() {
            return feature;
        }

    }

    /**
     * One article of the issue, as a row of the feature list shows it.
     */
    public class Feature {

        @SerializedName("Title")
        @Expose
        private String title;
        @SerializedName("Description")
        @Expose
        private String description;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

    }

    public class Header {

        @SerializedName("Status")
        @Expose
        private String status;
        /**
         * A text code: "100" means success, and "122" means the token sent as userId was ended by
         * logout.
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
