/*
 * Serializable holder for one news list entry, with text fields for the item and a separate set of
 * banner fields. Every value, including counts and row numbers, is kept as a String except the
 * rate, favourite and banner flags. Some fields are private with accessors, while thumbimg,
 * displaycount and the banner fields are public and can be set directly as well. No
 * serialVersionUID is declared, so adding or removing fields changes the computed one and objects
 * serialized before the change will not deserialize.
 */
package data;

import java.io.Serializable;

public class NewsListData implements Serializable {

    /**
     * Row number and total count arrive as text. Callers must parse them before doing arithmetic.
     */
    private String Row_Num;
    private String Totalcount;
    private String NewsId;
    private String Subject;
    private String Country;
    private String ApprovalDate;
    private String ShortDesc;
    private String IsRequiredLogin;
    private String IMGSRC;
    private String LandingUrl;
    private String CategoryName;
    /**
     * Public, so it can be written directly or through setThumbimg with the same effect.
     */
    public String thumbimg;
    /**
     * Defaults to false, as do isFavourite and IsBanner, until a setter runs.
     */
    private boolean isRateAvail;
    private String rateRes;
    private boolean isFavourite;
    private String courtesy;

    public boolean isRateAvail() {
        return isRateAvail;
    }

    public void setRateAvail(boolean rateAvail) {
        isRateAvail = rateAvail;
    }

    public String getRateRes() {
        return rateRes;
    }

    public void setRateRes(String rateRes) {
        this.rateRes = rateRes;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    /**
     * setIsFavourite and setFavourite both write this same field, so either can be used.
     */
    public void setIsFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    public String getRow_Num() {
        return Row_Num;
    }

    public void setRow_Num(String row_Num) {
        Row_Num = row_Num;
    }

    public String getTotalcount() {
        return Totalcount;
    }

    public void setTotalcount(String totalcount) {
        Totalcount = totalcount;
    }

    public String getNewsId() {
        return NewsId;
    }

    public void setNewsId(String newsId) {
        NewsId = newsId;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getApprovalDate() {
        return ApprovalDate;
    }

    public void setApprovalDate(String approvalDate) {
        ApprovalDate = approvalDate;
    }

    public String getShortDesc() {
        return ShortDesc;
    }

    public void setShortDesc(String shortDesc) {
        ShortDesc = shortDesc;
    }

    public String getIsRequiredLogin() {
        return IsRequiredLogin;
    }

    public void setIsRequiredLogin(String isRequiredLogin) {
        IsRequiredLogin = isRequiredLogin;
    }

    public String getIMGSRC() {
        return IMGSRC;
    }

    public void setIMGSRC(String IMGSRC) {
        this.IMGSRC = IMGSRC;
    }

    public String getLandingUrl() {
        return LandingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        LandingUrl = landingUrl;
    }

    public String getCourtesy() {
        return courtesy;
    }

    public void setCourtesy(String courtesy) {
        this.courtesy = courtesy;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getDisplaycount() {
        return displaycount;
    }

    public void setDisplaycount(String displaycount) {
        this.displaycount = displaycount;
    }

    /**
     * Declared public after its accessors. Field order does not affect behaviour here.
     */
    public String displaycount;

    public String getThumbimg() {
        return thumbimg;
    }

    public void setThumbimg(String thumbimg) {
        this.thumbimg = thumbimg;
    }

    public String getBannerImagePath() {
        return BannerImagePath;
    }

    public void setBannerImagePath(String bannerImagePath) {
        BannerImagePath = bannerImagePath;
    }

    /**
     * Same effect as setIsFavourite.
     */
    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    /**
     * These banner fields are public and start null. Only IsBanner has an explicit default.
     */
    public String BannerImagePath;
    public String BannerLandingURL;
    public String BannerLandingDomainURL;
    public String BannerLandingURLTitle;
    public String BannerImpresionURL;
    /**
     * Decides whether the entry is a banner rather than a news item. It stays false unless
     * setBanner or a direct write changes it.
     */
    public boolean IsBanner = false;
    public boolean isBanner() {
        return IsBanner;
    }

    public void setBanner(boolean banner) {
        IsBanner = banner;
    }

    public String getBannerLandingURL() {
        return BannerLandingURL;
    }

    public void setBannerLandingURL(String bannerLandingURL) {
        BannerLandingURL = bannerLandingURL;
    }

    public String getBannerLandingDomainURL() {
        return BannerLandingDomainURL;
    }

    public void setBannerLandingDomainURL(String bannerLandingDomainURL) {
        BannerLandingDomainURL = bannerLandingDomainURL;
    }

    public String getBannerLandingURLTitle() {
        return BannerLandingURLTitle;
    }

    public void setBannerLandingURLTitle(String bannerLandingURLTitle) {
        BannerLandingURLTitle = bannerLandingURLTitle;
    }

    public String getBannerImpresionURL() {
        return BannerImpresionURL;
    }

    public void setBannerImpresionURL(String bannerImpresionURL) {
        BannerImpresionURL = bannerImpresionURL;
    }

}
