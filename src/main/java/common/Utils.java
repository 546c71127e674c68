package common;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import utils.SessionManager;
import utils.SharedPrefsUtils;

public class Utils {

    // base URL of the news server: this machine unless the "news.server" setting says otherwise
    public static String URL_WEBSERVICE = System.getProperty("news.server", "http://127.0.0.1:8080/");

    // preference categories ticked on the preference screens: ids and names
    public static List<String> categoryIDList = new ArrayList<>();
    public static List<String> categoryListName = new ArrayList<>();

    private static final String FCM_TOKEN = "FCM_TOKEN";

    public static String id(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void setFcmToken(Context context, String token) {
        SharedPrefsUtils.getInstance(context).setStringValue(FCM_TOKEN, token);
    }

    public static String getFcmToken(Context context) {
        return SharedPrefsUtils.getInstance(context).getStringValue(FCM_TOKEN, "");
    }

    public static String getEmail(Activity activity) {
        return new SessionManager(activity).getemail();
    }
}
