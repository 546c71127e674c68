/*
 * Gson model of the category reply; each inner class maps one nested JSON object, down to the
 * Category entries that the My Feed choices come from. A key absent from the JSON leaves its field
 * null, or false for IsPreference. So any step of
 * getResponse().getData().getCategories().getCategory() may return null.
 */
package resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Categories the user can pick for My Feed:
 * {"Response":{"Header":{...},"Data":{"Categories":{"Category":[...]}}}}.
 */
public class ResPrefrence {

    @SerializedName("Response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    public class Response {

        /**
         * Header carries the same Status, StatusCode and Desc strings as the login reply.
         */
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

        @SerializedName("Categories")
        @Expose
        private Categories categories;

        public Categories getCategories() {
            return categories;
        }

    }

    public class Categories {

        /**
         * Initialised to null: without a "Category" key the getter returns null, not an empty
         * list.
         */
        @SerializedName("Category")
        @Expose
        private List<Category> category = null;

        /**
         * Returns the field itself, so changes made to the list through one caller are seen by
         * every holder of this object.
         */
        public List<Category> getCategory() {
            return category;
        }

    }

    public class Category {

        /**
         * CategoryId and CategoryName are both read as strings.
         */
        @SerializedName("CategoryId")
        @Expose
        private String categoryId;
        @SerializedName("CategoryName")
        @Expose
        private String categoryName;
        /**
         * A URL with an "icon/" segment; callers swap it for "icon/black/" to get the dark icon.
         */
        @SerializedName("IconImg")
        @Expose
        private String iconImg;
        /**
         * A primitive: false when the key is absent. Only categories with true are offered.
         */
        @SerializedName("IsPreference")
        @Expose
        private boolean isPreference;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getIconImg() {
            return iconImg;
        }

        public boolean isPreference() {
            return isPreference;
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
