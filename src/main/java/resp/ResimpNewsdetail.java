/*
 * Gson model classes for a news-detail reply. The root holds a Response whose Header carries
 * status text and whose Data wraps a NewsList of News items. Each News item can nest a RatingPopup
 * and a BannerXML, whose Banners wrapper holds the Banner list, so a banner is reached through
 * news.getBannerXML().getBanners().getBanner(). Every nested type is a non-static inner class made
 * only of fields, getters and setters, with no logic or checks. JSON keys come from the
 * @SerializedName strings, and @Expose marks the fields Gson keeps when it is set to exclude
 * unmarked ones.
 */
package resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Root that a reply is parsed into. Reading news means walking getResponse(), getData(),
 * getNewsList() and getNews() in turn, null-checking each step, because any level missing from the
 * JSON stays null.
 */
public class ResimpNewsdetail {

    /**
     * Binds the top-level "Response" key; Gson matches keys case-sensitively by default, so a
     * lower-case "response" would leave this null.
     */
    @SerializedName("Response")
    @Expose
    private Response response;

    /**
     * Returns null when the parse found no "Response" key, or when the object was built by hand
     * and setResponse was never called.
     */
    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }


    /**
     * Wrapper for the array under "News". An empty JSON array gives an empty list, while a missing
     * key keeps the null initializer, so callers must check for both.
     */
    public class NewsList {

        @SerializedName("News")
        @Expose
        private List<News> news = null;

        /**
         * Returns the stored list itself, not a copy, so changes the caller makes to it are seen
         * by every later getNews call.
         */
        public List<News> getNews() {
            return news;
        }

        /**
         * Stores the given reference as is; null is accepted and brings back the no-list state.
         */
        public void setNews(List<News> news) {
            this.news = news;
        }

    }


    /**
     * Pairs the Header with the Data payload. They come from separate keys and are parsed
     * independently, so either may be null while the other is filled.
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
     * Every value here is a String, including FallbackCount. A count must be parsed before any
     * arithmetic, and Integer.parseInt throws NumberFormatException on empty or non-numeric text.
     * Serializable, so that the rating dialog can keep it in its arguments.
     */
    public class RatingPopup implements Serializable {

        @SerializedName("ScreenId")
        @Expose
        private String screenId;
        @SerializedName("ScreenName")
        @Expose
        private String ScreenName;
        @SerializedName("FirstButtonCodeName")
        @Expose
        private String FirstButtonCodeName;
        @SerializedName("SecondButtonCodeName")
        @Expose
        private String SecondButtonCodeName;
        @SerializedName("PopupMessage")
        @Expose
        private String popupMessage;
        /**
         * Ids and texts for the two buttons are separate Strings; nothing here links an id to its
         * text, so callers setting them must keep each pair in step.
         */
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
        @SerializedName("FallbackCount")
        @Expose
        private String fallbackCount;

        public String getScreenName() {
            return ScreenName;
        }

        public void setScreenName(String screenName) {
            ScreenName = screenName;
        }

        public String getFirstButtonCodeName() {
            return FirstButtonCodeName;
        }

        public void setFirstButtonCodeName(String firstButtonCodeName) {
            FirstButtonCodeName = firstButtonCodeName;
        }

        public String getSecondButtonCodeName() {
            return SecondButtonCodeName;
        }

        public void setSecondButtonCodeName(String secondButtonCodeName) {
            SecondButtonCodeName = secondButtonCodeName;
        }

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
     * Adds one nesting level between a News item and its banner list: News holds BannerXML, which
     * holds Banners, which holds List<Banner>.
     */
    public class BannerXML {

        @SerializedName("Banners")
        @Expose
        private Banners banners;

        public Banners getBanners() {
            return banners;
        }

        public void setBanners(Banners banners) {
            this.banners = banners;
        }

    }

    /**
     * One banner entry. Every value except IsSocial and ALtTag is kept as raw text from the reply,
     * with no parsing or format check.
     */
    public class Banner {

        /**
         * A primitive boolean, so a missing key or a JSON null leaves it false rather than null.
         */
        @SerializedName("IsSocial")
        @Expose
        private boolean IsSocial;
        /**
         * An hour count kept as text. Parse it before comparing, because as Strings "100" sorts
         * before "24"; Integer.parseInt("24") gives 24 and throws NumberFormatException on null or
         * empty text.
         */
        @SerializedName("BannerDisplayAfterHours")
        @Expose
        private String bannerDisplayAfterHours;
        @SerializedName("ImagePath")
        @Expose
        private String imagePath;
        @SerializedName("ImpressionURL")
        @Expose
        private String impressionURL;
        @SerializedName("ClickURL")
        @Expose
        private String clickURL;
        /**
         * Typed as Object, so Gson chooses the Java type from the JSON value: a string becomes
         * String, a number Double, an object a map and an array a list. Check the runtime type
         * before casting.
         */
        @SerializedName("ALtTag")
        @Expose
        private Object aLtTag;
        /**
         * Kept as text, so sorting banners on this value directly places "10" before "9"; convert
         * to a number first when ordering by it.
         */
        @SerializedName("DisplayOrder")
        @Expose
        private String displayOrder;
        @SerializedName("MediaType")
        @Expose
        private String mediaType;
        @SerializedName("ZoneName")
        @Expose
        private String zoneName;
        @SerializedName("VideoURL")
        @Expose
        private String videoURL;
        @SerializedName("LandingURL")
        @Expose
        private String landingURL;
        @SerializedName("VideoType")
        @Expose
        private String videoType;
        @SerializedName("PlaceName")
        @Expose
        private String placeName;

        /**
         * The getter is isSocial and the setter setSocial, both acting on the IsSocial field.
         */
        public boolean isSocial() {
            return IsSocial;
        }

        public void setSocial(boolean social) {
            IsSocial = social;
        }

        public String getBannerDisplayAfterHours() {
            return bannerDisplayAfterHours;
        }

        public void setBannerDisplayAfterHours(String bannerDisplayAfterHours) {
            this.bannerDisplayAfterHours = bannerDisplayAfterHours;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImpressionURL() {
            return impressionURL;
        }

        public void setImpressionURL(String impressionURL) {
            this.impressionURL = impressionURL;
        }

        public String getClickURL() {
            return clickURL;
        }

        public void setClickURL(String clickURL) {
            this.clickURL = clickURL;
        }

        public Object getALtTag() {
            return aLtTag;
        }

        public void setALtTag(Object aLtTag) {
            this.aLtTag = aLtTag;
        }

        public String getDisplayOrder() {
            return displayOrder;
        }

        public void setDisplayOrder(String displayOrder) {
            this.displayOrder = displayOrder;
        }

        public String getMediaType() {
            return mediaType;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public String getZoneName() {
            return zoneName;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }

        public String getVideoURL() {
            return videoURL;
        }

        public void setVideoURL(String videoURL) {
            this.videoURL = videoURL;
        }

        public String getLandingURL() {
            return landingURL;
        }

        public void setLandingURL(String landingURL) {
            this.landingURL = landingURL;
        }

        public String getVideoType() {
            return videoType;
        }

        public void setVideoType(String videoType) {
            this.videoType = videoType;
        }

        public String getPlaceName() {
            return placeName;
        }

        public void setPlaceName(String placeName) {
            this.placeName = placeName;
        }

    }


    /**
     * Reply status fields, all Strings. Compare them with equals, not ==, because == on Strings
     * compares references and fails for parsed text.
     */
    public class Header {

        @SerializedName("StatusCode")
        @Expose
        private String statusCode;
        @SerializedName("Status")
        @Expose
        private String status;
        @SerializedName("Desc")
        @Expose
        private String desc;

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


    /**
     * Holds the list under the "Banner" key. It stays null when the key is absent, so check it
     * before iterating.
     */
    public class Banners {

        @SerializedName("Banner")
        @Expose
        private List<Banner> banner = null;

        public List<Banner> getBanner() {
            return banner;
        }

        public void setBanner(List<Banner> banner) {
            this.banner = banner;
        }

    }

    public class News implements Parcelable {

        /**
         * Row_Num and Totalcount are numbers sent as text. Parse them before any arithmetic;
         * Integer.parseInt throws NumberFormatException on null or empty text.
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

        /**
         * Dates and place values are stored as the raw text of the reply. No date parsing or
         * validation happens here, so callers must parse and handle bad input themselves.
         */
        @SerializedName("StartDate")
        @Expose
        private String StartDate;
        @SerializedName("Venue")
        @Expose
        private String Venue;
        @SerializedName("EndDate")
        @Expose
        private String EndDate;
        @SerializedName("Tradecity")
        @Expose
        private String Tradecity;

        @SerializedName("ShortDesc")
        @Expose
        private String shortDesc;
        /**
         * Kept as a String, not a boolean. Boolean.parseBoolean returns true only for "true",
         * ignoring case, and returns false for null.
         */
        @SerializedName("IsRequiredLogin")
        @Expose
        private String isRequiredLogin;
        /**
         * Two accessor pairs, getiMGSRC/setiMGSRC and getIMGSRC/setIMGSRC, read and write this one
         * field, so a change through either is visible through both.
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
        /**
         * Bound to the lower-case key "courtesy", unlike the PascalCase keys around it; the key's
         * case must match the reply.
         */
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
        /**
         * The key is spelled "BannerImpresionURL" and must keep that exact spelling to match the
         * reply.
         */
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
         * A text value from the reply, separate from the showbanner screen flag; setting one never
         * changes the other.
         */
        @SerializedName("IsBanner")
        @Expose
        private String isBanner;
        /**
         * Null when the reply has no RatingPopup object. The showratingpopup flag is stored
         * separately and is not derived from this.
         */
        @SerializedName("RatingPopup")
        @Expose
        private RatingPopup ratingPopup;

        /**
         * The false initializer only matters when a constructor runs. An unset primitive boolean
         * is false anyway, so a missing key reads as false either way.
         */
        @SerializedName("FavoriteStatus")
        @Expose
        private boolean FavoriteStatus = false;

        /**
         * Entry point to this item's banners, through getBannerXML().getBanners().getBanner();
         * each step may return null.
         */
        @SerializedName("BannerXML")
        @Expose
        private BannerXML bannerXML;


        @SerializedName("ButtonText")
        @Expose
        private String ButtonText;

        @SerializedName("SectionName")
        @Expose
        private String SectionName;

        @SerializedName("ImageBackgroundColor")
        @Expose
        private String ImageBackgroundColor;

        /**
         * Bound to the snake-case key "you_tube_url", unlike the PascalCase keys used for the
         * other fields here.
         */
        @SerializedName("you_tube_url")
        @Expose
        private String YouTubeUrl;
        /**
         * Screen state with no key of its own. Its false default is also what an unset primitive
         * holds, so it reads false after parsing however the object was created.
         */
        private boolean showbanner = false;

        /**
         * These accessors act on the showratingpopup field declared below.
         */
        public boolean isShowratingpopup() {
            return showratingpopup;
        }

        public void setShowratingpopup(boolean showratingpopup) {
            this.showratingpopup = showratingpopup;
        }

        /**
         * Screen state, not from the reply. Its initializer gives true only when the object is built
         * through its constructor.
         */
        public boolean showratingpopup = true;

        public String getYouTubeUrl() {
            return YouTubeUrl;
        }

        public void setYouTubeUrl(String youTubeUrl) {
            YouTubeUrl = youTubeUrl;
        }

        public BannerXML getBannerXML() {
            return bannerXML;
        }

        public void setBannerXML(BannerXML bannerXML) {
            this.bannerXML = bannerXML;
        }

        public String getButtonText() {
            return ButtonText;
        }

        public void setButtonText(String buttonText) {
            ButtonText = buttonText;
        }

        public String getSectionName() {
            return SectionName;
        }

        public void setSectionName(String sectionName) {
            SectionName = sectionName;
        }

        public String getImageBackgroundColor() {
            return ImageBackgroundColor;
        }

        public void setImageBackgroundColor(String imageBackgroundColor) {
            ImageBackgroundColor = imageBackgroundColor;
        }

        /**
         * isFavoriteStatus and getFavoriteStatus return the same field, and setFavoriteStatus is
         * the only setter for it.
         */
        public boolean isFavoriteStatus() {
            return FavoriteStatus;
        }

        public String getStartDate() {
            return StartDate;
        }

        public void setStartDate(String startDate) {
            StartDate = startDate;
        }

        public String getVenue() {
            return Venue;
        }

        public void setVenue(String venue) {
            Venue = venue;
        }

        public String getEndDate() {
            return EndDate;
        }

        public void setEndDate(String endDate) {
            EndDate = endDate;
        }

        public String getTradecity() {
            return Tradecity;
        }

        public void setTradecity(String tradecity) {
            Tradecity = tradecity;
        }

        public boolean getFavoriteStatus() {
            return FavoriteStatus;
        }

        public void setFavoriteStatus(boolean favoriteStatus) {
            FavoriteStatus = favoriteStatus;
        }

        public String getiMGSRC() {
            return iMGSRC;
        }

        public void setiMGSRC(String iMGSRC) {
            this.iMGSRC = iMGSRC;
        }

        public boolean isShowbanner() {
            return showbanner;
        }

        public void setShowbanner(boolean showbanner) {
            this.showbanner = showbanner;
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

        /**
         * Returns 0, the Parcelable value that means the contents hold no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }
    }

    /**
     * Holds the NewsList under the "NewsList" key. The News array sits one level deeper, under
     * that object's "News" key.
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

}
