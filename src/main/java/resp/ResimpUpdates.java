/*
 * Gson model for a JSON reply shaped as "Response", holding "Header" and "Data", then "NewsList",
 * then a "News" array, where each News item may nest a "RatingPopup". @SerializedName binds each
 * JSON key to a field, and the accessors only read and write that field. No type here implements
 * Serializable, so passing an instance to an ObjectOutputStream throws NotSerializableException.
 * All nested types are non-static inner classes, so creating one by hand needs an enclosing
 * ResimpUpdates, as in outer.new News().
 */
package resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root object; response stays null when the reply has no "Response" key, so callers check it
 * before calling getHeader or getData.
 */
public class ResimpUpdates {

    @SerializedName("Response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    /**
     * Pairs the status Header with the Data payload; either one is null when its key is missing
     * from the reply.
     */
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

        public void setHeader(Header header) {
            this.header = header;
        }

        public Data getData() {
            return data;
        }

        public void setData(Data data) {
            this.data = data;
        }

    }

    /**
     * All popup fields, button ids included, are kept as raw strings with no validation, so
     * callers parse or compare the text themselves.
     */
    public class RatingPopup {
        @SerializedName("PopupMessage")
        @Expose
        private String popupMessage;
        @SerializedName("FirstButtonId")
        @Expose
        private String firstButtonId;
        @SerializedName("FirstButtonText")
        @Expose
        private String firstButtonText;
        @SerializedName("SecondButtonId")
        @Expose
        private String secondButtonId;
        @SerializedName("SecondButtonText")
        @Expose
        private String secondButtonText;

        @SerializedName("ScreenId")
        @Expose
        private String screenId;

        /**
         * A numeric-looking value held as text; any arithmetic on it needs parsing, with null and
         * non-numeric input handled by the caller.
         */
        @SerializedName("FallbackCount")
        @Expose
        private String fallbackCount;

        public String getPopupMessage() {
            return popupMessage;
        }

        public void setPopupMessage(String popupMessage) {
            this.popupMessage = popupMessage;
        }

        public String getFirstButtonId() {
            return firstButtonId;
        }

        public void setFirstButtonId(String firstButtonId) {
            this.firstButtonId = firstButtonId;
        }

        public String getFirstButtonText() {
            return firstButtonText;
        }

        public void setFirstButtonText(String firstButtonText) {
            this.firstButtonText = firstButtonText;
        }

        public String getSecondButtonId() {
            return secondButtonId;
        }

        public void setSecondButtonId(String secondButtonId) {
            this.secondButtonId = secondButtonId;
        }

        public String getSecondButtonText() {
            return secondButtonText;
        }

        public void setSecondButtonText(String secondButtonText) {
            this.secondButtonText = secondButtonText;
        }

        public String getScreenId() {
            return screenId;
        }

        public void setScreenId(String screenId) {
            this.screenId = screenId;
        }

        public String getFallbackCount() {
            return fallbackCount;
        }

        public void setFallbackCount(String fallbackCount) {
            this.fallbackCount = fallbackCount;
        }
    }
    /**
     * Single wrapper around NewsList; reaching the items takes getData().getNewsList().getNews(),
     * with a possible null at each step.
     */
    public class Data {
        @SerializedName("NewsList")
        @Expose
        private NewsList newsList;

        public NewsList getNewsList() {
            return newsList;
        }

        public void setNewsList(NewsList newsList) {
            this.newsList = newsList;
        }

    }

    public class NewsList {
        @SerializedName("News")
        @Expose
        private List<News> news = null;

        public List<News> getNews() {
            return news;
        }

        public void setNews(List<News> news) {
            this.news = news;
        }

    }


    /**
     * One news item as the server sends it. It carries no client-only flags, so every field is
     * filled from JSON or left null.
     */
    public class News {
        /**
         * Row_Num and Totalcount stay strings, so a check such as whether row 10 is the last of 10
         * needs both values converted to numbers first.
         */
        @SerializedName("Row_Num")
        @Expose
        private String rowNum;
        @SerializedName("Totalcount")
        @Expose
        private String totalcount;
        @SerializedName("NewsId")
        @Expose
        private String newsId;
        @SerializedName("Subject")
        @Expose
        private String subject;
        @SerializedName("Country")
        @Expose
        private String country;
        @SerializedName("ApprovalDate")
        @Expose
        private String approvalDate;
        @SerializedName("ShortDesc")
        @Expose
        private String shortDesc;
        @SerializedName("IsRequiredLogin")
        @Expose
        private String isRequiredLogin;
        /**
         * Mapped from the upper-case "IMGSRC" key and reached only through getIMGSRC/setIMGSRC.
         */
        @SerializedName("IMGSRC")
        @Expose
        private String iMGSRC;
        @SerializedName("SmallIMGSRC")
        @Expose
        private String smallIMGSRC;
        @SerializedName("LandingUrl")
        @Expose
        private String landingUrl;
        @SerializedName("courtesy")
        @Expose
        private String courtesy;
        @SerializedName("CategoryName")
        @Expose
        private String categoryName;
        @SerializedName("BannerImagePath")
        @Expose
        private String bannerImagePath;
        @SerializedName("BannerLandingURL")
        @Expose
        private String bannerLandingURL;
        @SerializedName("BannerImpresionURL")
        @Expose
        private String bannerImpresionURL;
        @SerializedName("BannerLandingDomainURL")
        @Expose
        private String bannerLandingDomainURL;
        @SerializedName("BannerLandingURLTitle")
        @Expose
        private String bannerLandingURLTitle;
        @SerializedName("BannerDisplayAfterDays")
        @Expose
        private String bannerDisplayAfterDays;
        /**
         * Kept as a string, not a boolean, so deciding whether to show a banner means comparing
         * this text.
         */
        @SerializedName("IsBanner")
        @Expose
        private String isBanner;
        /**
         * Null when the item has no "RatingPopup" object, so callers check it before reading any
         * popup text.
         */
        @SerializedName("RatingPopup")
        @Expose
        private RatingPopup ratingPopup;

        public String getRowNum() {
            return rowNum;
        }

        public void setRowNum(String rowNum) {
            this.rowNum = rowNum;
        }

        public String getTotalcount() {
            return totalcount;
        }

        public void setTotalcount(String totalcount) {
            this.totalcount = totalcount;
        }

        public String getNewsId() {
            return newsId;
        }

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getApprovalDate() {
            return approvalDate;
        }

        public void setApprovalDate(String approvalDate) {
            this.approvalDate = approvalDate;
        }

        public String getShortDesc() {
            return shortDesc;
        }

        public void setShortDesc(String shortDesc) {
            this.shortDesc = shortDesc;
        }

        public String getIsRequiredLogin() {
            return isRequiredLogin;
        }

        public void setIsRequiredLogin(String isRequiredLogin) {
            this.isRequiredLogin = isRequiredLogin;
        }

        public String getIMGSRC() {
            return iMGSRC;
        }

        public void setIMGSRC(String iMGSRC) {
            this.iMGSRC = iMGSRC;
        }

        public String getSmallIMGSRC() {
            return smallIMGSRC;
        }

        public void setSmallIMGSRC(String smallIMGSRC) {
            this.smallIMGSRC = smallIMGSRC;
        }

        public String getLandingUrl() {
            return landingUrl;
        }

        public void setLandingUrl(String landingUrl) {
            this.landingUrl = landingUrl;
        }

        public String getCourtesy() {
            return courtesy;
        }

        public void setCourtesy(String courtesy) {
            this.courtesy = courtesy;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getBannerImagePath() {
            return bannerImagePath;
        }

        public void setBannerImagePath(String bannerImagePath) {
            this.bannerImagePath = bannerImagePath;
        }

        public String getBannerLandingURL() {
            return bannerLandingURL;
        }

        public void setBannerLandingURL(String bannerLandingURL) {
            this.bannerLandingURL = bannerLandingURL;
        }

        public String getBannerImpresionURL() {
            return bannerImpresionURL;
        }

        public void setBannerImpresionURL(String bannerImpresionURL) {
            this.bannerImpresionURL = bannerImpresionURL;
        }

        public String getBannerLandingDomainURL() {
            return bannerLandingDomainURL;
        }

        public void setBannerLandingDomainURL(String bannerLandingDomainURL) {
            this.bannerLandingDomainURL = bannerLandingDomainURL;
        }

        public String getBannerLandingURLTitle() {
            return bannerLandingURLTitle;
        }

        public void setBannerLandingURLTitle(String bannerLandingURLTitle) {
            this.bannerLandingURLTitle = bannerLandingURLTitle;
        }

        public String getBannerDisplayAfterDays() {
            return bannerDisplayAfterDays;
        }

        public void setBannerDisplayAfterDays(String bannerDisplayAfterDays) {
            this.bannerDisplayAfterDays = bannerDisplayAfterDays;
        }

        public String getIsBanner() {
            return isBanner;
        }

        public void setIsBanner(String isBanner) {
            this.isBanner = isBanner;
        }

        public RatingPopup getRatingPopup() {
            return ratingPopup;
        }

        public void setRatingPopup(RatingPopup ratingPopup) {
            this.ratingPopup = ratingPopup;
        }

    }

    /**
     * Status block of the reply; all three values stay strings exactly as received.
     */
    public class Header {

        @SerializedName("Status")
        @Expose
        private String status;
        @SerializedName("Desc")
        @Expose
        private String desc;
        /**
         * A code kept as text; comparing it with a numeric constant needs a parse or a string
         * comparison.
         */
        @SerializedName("StatusCode")
        @Expose
        private String statusCode;

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

    }
}
