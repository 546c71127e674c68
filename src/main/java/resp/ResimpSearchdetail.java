/*
 * Gson model for a JSON reply whose "Response" object holds a "Header" (status text, description
 * and code) and a "Data" object, which wraps "NewsList", which wraps a "News" array. Each News
 * item may carry a nested "RatingPopup". The annotations map each JSON key to a field, and the
 * getters and setters are plain pass-throughs with no checks or conversion. Every nested type is a
 * non-static inner class and implements Serializable. Java serialization of a News or Header
 * therefore also writes the enclosing ResimpSearchdetail, which is Serializable itself.
 */
package resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the object graph; Gson fills response from the top-level "Response" key, and it stays
 * null if that key is absent.
 */
public class ResimpSearchdetail implements Serializable {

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
     * Code that builds one of these by hand needs an enclosing instance, as in outer.new
     * Response(), because the class is not static.
     */
    public class Response implements Serializable {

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
     * Every field here is kept as the raw JSON string, including the button ids, so a caller that
     * compares ids or counts must parse them itself.
     */
    public class RatingPopup implements Serializable {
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
         * Held as text even though it reads as a count; a caller that does arithmetic with it must
         * parse it and handle null or non-numeric values.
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
     * Only level between Response and NewsList; if "NewsList" is missing, getNewsList returns
     * null.
     */
    public class Data implements Serializable {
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

    public class NewsList implements Serializable {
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
     * One item of the "News" array. The fields hold the server's values as strings, plus two flags
     * used only on the client side (showbanner and FavoriteStatus).
     */
    public class News implements Serializable{
        /**
         * Row_Num and Totalcount arrive as strings, so a paging calculation such as comparing row
         * 20 with a total of 45 needs both values parsed first.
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
         * Read and written by two accessor pairs, getiMGSRC/setiMGSRC and getIMGSRC/setIMGSRC,
         * which share this one field.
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
         * The banner flag is kept as a string, not a boolean, so callers test its text. The banner
         * fields around it are likewise unparsed.
         */
        @SerializedName("IsBanner")
        @Expose
        private String isBanner;
        @SerializedName("RatingPopup")
        @Expose
        private RatingPopup ratingPopup;

        /**
         * Same field as getIMGSRC further down; a value set through either setter is returned by
         * both getters.
         */
        public String getiMGSRC() {
            return iMGSRC;
        }

        public void setiMGSRC(String iMGSRC) {
            this.iMGSRC = iMGSRC;
        }

        /**
         * Field name starts with a capital, unlike its siblings, so setButtonText can assign it
         * without "this." because the parameter name differs in case.
         */
        @SerializedName("ButtonText")
        @Expose
        private String ButtonText;

        public String getButtonText() {
            return ButtonText;
        }

        public void setButtonText(String buttonText) {
            ButtonText = buttonText;
        }

        @SerializedName("SectionName")
        @Expose
        private String SectionName;


        /**
         * Returns the value mapped from the "SectionName" key; the field keeps its capitalised
         * name like ButtonText.
         */
        public String getSectionName() {
            return SectionName;
        }

        public void setSectionName(String sectionName) {
            SectionName = sectionName;
        }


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


        private boolean showbanner = false;

        public boolean isShowbanner() {
            return showbanner;
        }

        public void setShowbanner(boolean showbanner) {
            this.showbanner = showbanner;
        }

        /**
         * Mapped to a JSON boolean; when the key is absent, the field stays false.
         */
        @SerializedName("FavoriteStatus")
        @Expose
        private boolean FavoriteStatus = false;

        /**
         * Uses a "get" prefix rather than "is", unlike isShowbanner, so bean-style tools see the
         * property as favoriteStatus.
         */
        public boolean getFavoriteStatus() {
            return FavoriteStatus;
        }

        public void setFavoriteStatus(boolean FavoriteStatus) {
            this.FavoriteStatus = FavoriteStatus;
        }

    }

    /**
     * Status fields of the reply, all kept as strings, so any check on them compares text.
     */
    public class Header implements Serializable {

        @SerializedName("Status")
        @Expose
        private String status;
        @SerializedName("Desc")
        @Expose
        private String desc;
        /**
         * Code carried as a string; comparing it with a number means parsing it first or comparing
         * it to the string form.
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
