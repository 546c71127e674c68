/*
 * Keeps the signed-in user's session data and app flags in the private SharedPreferences file
 * "UserData", using save and get pairs keyed by Constants. Every write opens its own editor and
 * calls apply, so the in-memory value changes at once while the disk write happens in the
 * background. The preferences handle is a static field assigned by each constructor and also used
 * by the static setnotification, so a SessionManager must be constructed before that method is
 * called. logout and logoutdemouser reset groups of keys by calling the single setters one after
 * another.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
    private static final String PREFS_NAME = "UserData";
    /**
     * Static, so all instances and setnotification use the handle assigned by the most recent
     * constructor; every instance opens the same file and reads the same values.
     */
    private static SharedPreferences settings;
    private Context context;



    public SessionManager(Context context) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app.
        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);  //getting preference
    }

    public void saveToken(String token) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.TOKEN, token);
        // apply returns without waiting for the disk write. A getToken call made right after still
        // sees the new value, because the in-memory map is updated first.
        editor.apply();
    }

    public void clearPassword() {
        // the password is not kept on the device: the saved token stands for the signed-in user
        SharedPreferences.Editor editor = settings.edit();
        // Removes the key instead of storing an empty string, so getPassWord then falls back to
        // "".
        editor.remove(Constants.PASSWORD);
        editor.apply();
    }

    public void saveEmail(String email) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.EMAIL, email);
        editor.apply();
    }


    public void saveUserId(String userid) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.USERID, userid);
        editor.apply();
    }


    public void userlogin(boolean isuserlogin) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(Constants.ISUSERLOGIN, isuserlogin);
        editor.apply();
    }

    public void savesoicialMediatoken(String socialtoken) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.SOCIALTOKEN, socialtoken);
        editor.apply();
    }

    public String getsoicialMediatoken() {
        // Returns "" when no social token has been saved, or after either logout method has
        // blanked it.
        return settings.getString(Constants.SOCIALTOKEN, "");
    }


    public void savesoicialMedianame(String socialMediaName) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.SOCIALNAME, socialMediaName);
        editor.apply();
    }

    public String getsoicialMedianame() {
        return settings.getString(Constants.SOCIALNAME, "");
    }

    public String getUserId() {
        // "" means no user id is saved; both logout methods write "" here.
        return settings.getString(Constants.USERID, "");
    }


    public String getToken() {
        return settings.getString(Constants.TOKEN, "");
    }


    public String getemail() {
        return settings.getString(Constants.EMAIL, "");
    }


    public void saveFcmId(String fcmid) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.FcmId, fcmid);
        editor.apply();
    }

    public String getFcmId() {
        return settings.getString(Constants.FcmId, "");
    }


    public String getPassWord() {

        return settings.getString(Constants.PASSWORD, "");
    }


    /**
     * Clears the user id, social data, email and password, resets the demo flag to "0", marks the
     * user logged out and turns notifications back on. The saved token is left in place. Each
     * setter calls apply on its own, so the reset is several separate writes, not one atomic
     * write.
     */
    public void logout() {
        saveUserId("");
        clearPassword();
        savesoicialMediatoken("");
        savesoicialMedianame("");
        clearPassword();
        saveEmail("");
        saveDemouser("0");
        userlogin(false);
        setnotification(true);
    }

    /**
     * Resets the same keys as logout and also blanks the token, but never writes the login flag,
     * so isuserlogin keeps its previous value.
     */
    public void logoutdemouser() {
        saveToken("");
        saveUserId("");
        clearPassword();
        savesoicialMediatoken("");
        savesoicialMedianame("");
        clearPassword();
        saveEmail("");
        saveDemouser("0");
        setnotification(true);
    }

    public void setnotificationempty(boolean value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(Constants.NOTIFICATION_STATUS, value);
        editor.apply();
    }

    public void saveSplashSession(String session) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.SPLASH_SESSION, session);
        editor.apply();
    }

    public String getSplashSession() {
        return settings.getString(Constants.SPLASH_SESSION, "");
    }


    public void saveDemouser(String isDemouser) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.DEMOUSER, isDemouser);
        editor.apply();
    }

    public String getDemouser() {
        // Defaults to "0", the same value both logout methods write, so a fresh install and a
        // logged-out user read alike.
        return settings.getString(Constants.DEMOUSER, "0");
    }

    public void showDemouser(String isshow) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.SHOWDEMOUSER, isshow);
        editor.apply();
    }

    public String getShowDemouser() {
        // Also reads "0" when nothing has been saved.
        return settings.getString(Constants.SHOWDEMOUSER, "0");
    }


    /**
     * Static, unlike the other setters. It uses the shared settings field, so it throws
     * NullPointerException if no SessionManager has been constructed yet.
     */
    public static void setnotification(boolean value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(Constants.NOTIFCATION_ONOFF, value);
        editor.apply();
    }

    public boolean getnotification() {
        // Defaults to true, the value both logout methods write, so this reads true until
        // setnotification(false) is stored.
        return settings.getBoolean(Constants.NOTIFCATION_ONOFF, true);
    }


    public boolean isuserlogin() {
        // Reads false until userlogin(true) is stored; logout writes false again.
        return settings.getBoolean(Constants.ISUSERLOGIN, false);
    }


    public void saveprefrenceId(String id) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.PREFRENCE_IDS, id);
        editor.apply();
    }
    public void saveprefrencename(String name) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.PREFRENCE_NAME, name);
        editor.apply();
    }

    public String getprefrencenames() {
        return settings.getString(Constants.PREFRENCE_NAME, "");
    }


    public String getprefrenceids() {
        // Defaults to "0", unlike getprefrencenames, which defaults to "".
        return settings.getString(Constants.PREFRENCE_IDS, "0");
    }



    public boolean showprefrencelogin() {
        // Defaults to true, so it reads true until saveprefrencelogin(false) is stored.
        return settings.getBoolean(Constants.SHOW_LOGIN_PREFRENCE, true);
    }

    public void saveprefrencelogin(boolean
                                           value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(Constants.SHOW_LOGIN_PREFRENCE, value);
        editor.apply();
    }

    public void savehelp(boolean
                                 value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(Constants.SAVE_HELP, value);
        editor.apply();
    }
    public boolean showhelp() {
        // Also defaults to true until savehelp(false) is stored.
        return settings.getBoolean(Constants.SAVE_HELP, true);
    }

    public boolean istwittingmode() {
        return settings.getBoolean(Constants.IS_TWITTING, false);
    }

    public void savetwitting(boolean value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(Constants.IS_TWITTING, value);
        editor.apply();
    }

    public String getBannerdate() {
        // Returns null, not "", when no banner date has been saved, so callers must check for
        // null. The banner popup date and time getters below behave the same way.
        return settings.getString(Constants.BANNERDATE,null);
    }

    public void saveBannerdate(String date) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.BANNERDATE, date);
        editor.apply();
    }

    public int getpopupopencount() {
        // Defaults to 0. The class only stores the number, so a caller that increments it must
        // read, add and write it back.
        return settings.getInt(Constants.BANNEROPENCOUNT,0);
    }

    public void setpopupopencount(int count) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(Constants.BANNEROPENCOUNT, count);
        editor.apply();
    }

    public int getpopupclosecount() {
        return settings.getInt(Constants.BANNERCLOSECOUNT,0);
    }

    public void setpopupclosecount(int count) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(Constants.BANNERCLOSECOUNT, count);
        editor.apply();
    }

    public void savebannerpopupdate(String value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.BANNERPOPUPDATE, value);
        editor.apply();
    }

    public String getbannerpopupdate() {
        return settings.getString(Constants.BANNERPOPUPDATE,null);
    }

    public void savebannerpopuptime(String value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.BANNERPOPUPTIME, value);
        editor.apply();
    }

    public void savebannerpopupclosetime(String value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.BANNERPOPUPCLOSETIME, value);
        editor.apply();
    }

    public void savebannerpopupopenclosetime(String value) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(Constants.BANNERPOPUPOPENCLOSETIME, value);
        editor.apply();
    }

    public String getbannerpopupopenclosetime() {
        return settings.getString(Constants.BANNERPOPUPOPENCLOSETIME,null);
    }

    public String getbannerpopuptime() {
        return settings.getString(Constants.BANNERPOPUPTIME,null);
    }

    public String getbannerpopupclosetime() {
        return settings.getString(Constants.BANNERPOPUPCLOSETIME,null);
    }
    public boolean getbannerlastpos() {
        // Reads false until setbannerlastpos(true) is stored.
        return settings.getBoolean(Constants.BANNERLASTPOS,false);
    }
    public void setbannerlastpos(boolean islastpos) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(Constants.BANNERLASTPOS, islastpos);
        editor.apply();
    }

}
