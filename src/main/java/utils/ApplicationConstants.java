package utils;

import common.Utils;

import resp.ResConfiguration;

/**
 * Extra keys and the state the screens share: the title and category of the news being shown and
 * the server's configuration.
 */
public class ApplicationConstants {
    public static final String NEWS_ID = "NEWS_ID";
    public static final String ISFROM_REFRESH = "ISFROM_REFRESH";
    public static final String PREFERENCE_ID = "PREFERENCE_ID";
    public static final String CAT_NAME = "CAT_NAME";
    public static final String PREFERENCE_NEWS = "PREFERENCE_NEWS";
    public static final String ISFROM_SIDEMENU = "ISFROM_SIDEMENU";
    public static final String NEWS_HEADING = "NEWS_HEADING";
    public static final String ISALL_NEWS = "ISALL_NEWS";
    public static final String PAGE_POSTION = "PAGE_POSTION";
    public static final String SEARCH_KEYWORD = "SEARCH_KEYWORD";
    public static final String FROM_SIDEMENU = "FROM_SIDEMENU";
    public static final String MENU_CAT_ID = "MENU_CAT_ID";

    // title of the news screens and the category they show ("0" = all news)
    public static String HEADER = "";
    public static String CAT_ID = "0";
    // title of the search results
    public static String SEARCHNAME = "";

    // from the server's configuration
    public static int CONFI_BANNERDAYSCOUNT;
    public static String CONFI_FEEDBACK;
    public static String PRIVACY_POLICY;
    public static String CONFI_TERMS;
    public static String CONFI_VIDEOURL;
    public static String CONFI_TYPE;
    public static String CONFI_VIDEOIMAGE;
    public static ResConfiguration.Popup respconfigpopup;
    // no banner popup is showing (one may show, per the popup rules)
    public static boolean isbannercloserd = true;

    // the magazine's subscription page on the news server
    public static String MAGAZINE_LINK = Utils.URL_WEBSERVICE + "magazine/subscribe.html";
}
