/*
 * Models a nested JSON configuration reply so Gson can map it onto Java objects: the root holds a
 * Response, whose Header carries status fields and whose Data holds a CodeLookup. CodeLookup in
 * turn groups one Videos object, a Countries wrapper around a list of Country items, a
 * Configaration block and a Popup block. Each field's JSON key comes from its @SerializedName
 * value, not from the Java field name, and every leaf value is kept as a String. A key missing
 * from the JSON leaves its field null, so callers walking getResponse, getData and getCodeLookup
 * must check each step.
 */
package resp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResConfiguration {

    @SerializedName("Response")
    @Expose
    private Response response;

    /**
     * 
     * @return
     *     The response
     */
    public Response getResponse() {
        return response;
    }

    /**
     * 
     * @param response
     *     The Response
     */
    public void setResponse(Response response) {
        this.response = response;
    }
    /**
     * Holds the "Configaration" block of CodeLookup; the key in CodeLookup's annotation must match
     * the JSON exactly, character for character, or this object is never filled.
     */
    public class Configaration {

        @SerializedName("TermsCondition")
        @Expose
        private String termsCondition;

        @SerializedName("FeedbackUrl")
        @Expose
        private String feedbackUrl;
        /**
         * Numeric-looking settings such as this one arrive as text, so callers parse them and must
         * handle null or non-numeric values themselves.
         */
        @SerializedName("BannerDisplayAfterDays")
        @Expose
        private String bannerDisplayAfterDays;

        @SerializedName("YouTubeVideoCountDisplay")
        @Expose
        private String youTubeVideoCountDisplay;
        /**
         * Gson reads the key "PrivacyPolicy" from the annotation, so the field's own lower-case
         * name can change without affecting the JSON mapping.
         */
        @SerializedName("PrivacyPolicy")
        @Expose
        private String privacypolicy;

        public String getPrivacypolicy() {
            return privacypolicy;
        }

        public void setPrivacypolicy(String privacypolicy) {
            this.privacypolicy = privacypolicy;
        }

        public String getYouTubeVideoCountDisplay() {
            return youTubeVideoCountDisplay;
        }

        public void setYouTubeVideoCountDisplay(String youTubeVideoCountDisplay) {
            this.youTubeVideoCountDisplay = youTubeVideoCountDisplay;
        }


        public String getTermsCondition() {
            return termsCondition;
        }

        public void setTermsCondition(String termsCondition) {
            this.termsCondition = termsCondition;
        }

        public String getFeedbackUrl() {
            return feedbackUrl;
        }

        public void setFeedbackUrl(String feedbackUrl) {
            this.feedbackUrl = feedbackUrl;
        }

        public String getBannerDisplayAfterDays() {
            return bannerDisplayAfterDays;
        }

        public void setBannerDisplayAfterDays(String bannerDisplayAfterDays) {
            this.bannerDisplayAfterDays = bannerDisplayAfterDays;
        }

    }
    /**
     * Holds the "Popup" block: timing values for a popup plus the banner image, landing and
     * impression links, all as unparsed strings.
     */
    public class Popup {

        /**
         * None of these frequency, hour or duration values is parsed or range-checked in this
         * class, so any units or limits are applied by whoever reads them.
         */
        @SerializedName("PopupContOpenFreq")
        @Expose
        private String popupContOpenFreq;
        @SerializedName("PopupContFreqHours")
        @Expose
        private String popupContFreqHours;
        @SerializedName("PopupContOpenDuration")
        @Expose
        private String popupContOpenDuration;
        @SerializedName("PopupCloseFreq")
        @Expose
        private String popupCloseFreq;
        @SerializedName("PopupCloseDuration")
        @Expose
        private String popupCloseDuration;
        @SerializedName("PopupOpenCloseDuration")
        @Expose
        private String popupOpenCloseDuration;

        @SerializedName("BannerImagePath")
        @Expose
        private String bannerImagePath;
        @SerializedName("BannerLandingURL")
        @Expose
        private String bannerLandingURL;
        /**
         * The key "BannerImpresionURL" must match the JSON exactly as written; changing its
         * spelling here stops this field from being filled.
         */
        @SerializedName("BannerImpresionURL")
        @Expose
        private String bannerImpresionURL;
        public String getPopupContOpenFreq() {
            return popupContOpenFreq;
        }

        public void setPopupContOpenFreq(String popupContOpenFreq) {
            this.popupContOpenFreq = popupContOpenFreq;
        }

        public String getPopupContFreqHours() {
            return popupContFreqHours;
        }

        public void setPopupContFreqHours(String popupContFreqHours) {
            this.popupContFreqHours = popupContFreqHours;
        }

        public String getPopupContOpenDuration() {
            return popupContOpenDuration;
        }

        public void setPopupContOpenDuration(String popupContOpenDuration) {
            this.popupContOpenDuration = popupContOpenDuration;
        }

        public String getPopupCloseFreq() {
            return popupCloseFreq;
        }

        public void setPopupCloseFreq(String popupCloseFreq) {
            this.popupCloseFreq = popupCloseFreq;
        }

        public String getPopupCloseDuration() {
            return popupCloseDuration;
        }

        public void setPopupCloseDuration(String popupCloseDuration) {
            this.popupCloseDuration = popupCloseDuration;
        }

        public String getPopupOpenCloseDuration() {
            return popupOpenCloseDuration;
        }

        public void setPopupOpenCloseDuration(String popupOpenCloseDuration) {
            this.popupOpenCloseDuration = popupOpenCloseDuration;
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
    }
    /**
     * Holds a single "Videos" object, not a list, so a JSON array under that key does not fit this
     * type and Gson throws while parsing.
     */
    public class Videos {

        @SerializedName("Type")
        @Expose
        private String type;

        /**
         * Unlike its siblings this field starts with a capital letter, but the annotation fixes
         * the key, and the getter and setter still reach it.
         */
        @SerializedName("VideoImageURL")
        @Expose
        private String VideoImageURL;

        /**
         * Maps the key "URL"; its accessors are named getURL and setURL rather than following the
         * field name uRL.
         */
        @SerializedName("URL")
        @Expose
        private String uRL;

        @SerializedName("DisplayText")
        @Expose
        private String displayText;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
        public String getVideoImageURL() {
            return VideoImageURL;
        }

        public void setVideoImageURL(String videoImageURL) {
            this.VideoImageURL = videoImageURL;
        }

        public String getDisplayText() {
            return displayText;
        }

        public void setDisplayText(String displayText) {
            this.displayText = displayText;
        }

        public String getURL() {
            return uRL;
        }

        public void setURL(String uRL) {
            this.uRL = uRL;
        }

    }
    /**
     * Groups the four lookup blocks found under "CodeLookup"; each may be null on its own when its
     * key is absent from the reply.
     */
    public class CodeLookup {

        @SerializedName("Videos")
        @Expose
        private Videos videos;
        @SerializedName("Countries")
        @Expose
        private Countries countries;
        @SerializedName("Configaration")
        @Expose
        private Configaration configaration;
        @SerializedName("Popup")
        @Expose
        private Popup popup;

        public Popup getPopup() {
            return popup;
        }

        public void setPopup(Popup popup) {
            this.popup = popup;
        }

        public Countries getCountries() {
            return countries;
        }

        public void setCountries(Countries countries) {
            this.countries = countries;
        }

        public Configaration getConfigaration() {
            return configaration;
        }

        public void setConfigaration(Configaration configaration) {
            this.configaration = configaration;
        }

        public Videos getVideos() {
            return videos;
        }

        public void setVideos(Videos videos) {
            this.videos = videos;
        }


    }

    /**
     * One entry of the country list, with its id and its name both kept as strings.
     */
    public class Country {

        @SerializedName("CountryId")
        @Expose
        private String countryId;
        @SerializedName("Country")
        @Expose
        private String country;

        /**
         * 
         * @return
         *     The countryId
         */
        public String getCountryId() {
            return countryId;
        }

        /**
         * 
         * @param countryId
         *     The CountryId
         */
        public void setCountryId(String countryId) {
            this.countryId = countryId;
        }

        /**
         * 
         * @return
         *     The country
         */
        public String getCountry() {
            return country;
        }

        /**
         * 
         * @param country
         *     The Country
         */
        public void setCountry(String country) {
            this.country = country;
        }

    }

    /**
     * Wraps the "Country" array, so the JSON shape is an object holding a "Country" array rather
     * than a bare list.
     */
    public class Countries {

        @SerializedName("Country")
        @Expose
        private List<Country> country = null;

        public List<Country> getCountry() {
            return country;
        }

        public void setCountry(List<Country> country) {
            this.country = country;
        }
    }

    /**
     * Wraps the "Data" key, whose only content is the CodeLookup block.
     */
    public class Data {

        @SerializedName("CodeLookup")
        @Expose
        private CodeLookup codeLookup;

        public CodeLookup getCodeLookup() {
            return codeLookup;
        }

        public void setCodeLookup(CodeLookup codeLookup) {
            this.codeLookup = codeLookup;
        }
    }

    /**
     * Carries the reply status; Status and StatusCode are strings, so callers compare them with
     * equals rather than as numbers.
     */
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
     * Second level of the tree: Header describes the outcome and Data holds the payload, and
     * either may be null when its key is missing.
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

}
