/*
 * Plain string keys shared by the session preferences and the screen extras. The value of each key
 * is its own name, so the stored key is exactly the spelling shown.
 */
package utils;

/**
 * Keys of the session preferences (SessionManager) and of the extras the screens exchange.
 */
public class Constants {
    /**
     * Holds the stored token that calls send as "token", which per NetworkApi is the AuthToken in
     * encrypted form.
     */
    public static final String TOKEN = "TOKEN";
    public static final String PASSWORD = "PASSWORD";
    public static final String EMAIL = "EMAIL";
    public static final String USERID = "USERID";
    public static final String ISUSERLOGIN = "ISUSERLOGIN";
    public static final String SOCIALTOKEN = "SOCIALTOKEN";
    public static final String SOCIALNAME = "SOCIALNAME";
    /**
     * Mixed case, unlike the rest; the stored key is exactly "FcmId".
     */
    public static final String FcmId = "FcmId";
    public static final String NOTIFICATION_STATUS = "NOTIFICATION_STATUS";
    public static final String SPLASH_SESSION = "SPLASH_SESSION";
    public static final String DEMOUSER = "DEMOUSER";
    public static final String SHOWDEMOUSER = "SHOWDEMOUSER";
    /**
     * Spellings such as NOTIFCATION and PREFRENCE are the key strings themselves, so changing them
     * would stop earlier saved values from being found.
     */
    public static final String NOTIFCATION_ONOFF = "NOTIFCATION_ONOFF";
    public static final String PREFRENCE_IDS = "PREFRENCE_IDS";
    public static final String PREFRENCE_NAME = "PREFRENCE_NAME";
    public static final String SHOW_LOGIN_PREFRENCE = "SHOW_LOGIN_PREFRENCE";
    public static final String SAVE_HELP = "SAVE_HELP";
    public static final String IS_TWITTING = "IS_TWITTING";
    public static final String BANNERDATE = "BANNERDATE";
    public static final String BANNEROPENCOUNT = "BANNEROPENCOUNT";
    public static final String BANNERCLOSECOUNT = "BANNERCLOSECOUNT";
    public static final String BANNERPOPUPDATE = "BANNERPOPUPDATE";
    public static final String BANNERPOPUPTIME = "BANNERPOPUPTIME";
    public static final String BANNERPOPUPCLOSETIME = "BANNERPOPUPCLOSETIME";
    public static final String BANNERPOPUPOPENCLOSETIME = "BANNERPOPUPOPENCLOSETIME";
    public static final String BANNERLASTPOS = "BANNERLASTPOS";

    // same key as ApplicationConstants.NEWS_ID: LoginActivity reads it here and forwards it there
    public static final String NEWS_ID = ApplicationConstants.NEWS_ID;
}
