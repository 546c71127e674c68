/*
 * Gson model of the getsubcat reply. Response holds a Header with the status and a Data whose
 * SubCategories wrapper holds the SubCategory list of topics. Each topic gives an id and a display
 * name, and any level is null when its key is missing from the JSON.
 */
package resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Topics: {"Response":{"Header":{...},"Data":{"SubCategories":{"SubCategory":[...]}}}}.
 */
public class Respsubcat {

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

        @SerializedName("SubCategories")
        @Expose
        private SubCategories subCategories;

        public SubCategories getSubCategories() {
            return subCategories;
        }

    }

    /**
     * An extra wrapper that mirrors the JSON, where the array sits one object below SubCategories.
     */
    public class SubCategories {

        @SerializedName("SubCategory")
        @Expose
        private List<SubCategory> subCategory = null;

        public List<SubCategory> getSubCategory() {
            return subCategory;
        }

    }

    public class SubCategory {

        /**
         * The sub-category's own id. It is used wherever a category id is, e.g. to ask for its
         * news.
         */
        @SerializedName("CategoryId")
        @Expose
        private String categoryId;
        /**
         * The name shown for the topic; the JSON key is SubCategoryName, not CategoryName as in
         * the side menu.
         */
        @SerializedName("SubCategoryName")
        @Expose
        private String subCategoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public String getSubCategoryName() {
            return subCategoryName;
        }

    }

    public class Header {

        @SerializedName("Status")
        @Expose
        private String status;
        /**
         * A text code: "100" is success, and other codes come with a Desc.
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
