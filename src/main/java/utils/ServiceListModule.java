/*
 * Wraps each server endpoint in a method that builds the request observable from the NetworkApi of
 * FibreNewsApplication's network service, schedules it, and passes it with the caller's
 * RetrofitCallback to WSResponseHandle.subscribe. Every method fetches that API fresh on each
 * call. The request runs on a new background thread and its results are delivered on the Android
 * main thread. Callers normally reach the methods through the shared instance from getInstance. No
 * method returns a value, so outcomes reach the caller only through the callback.
 */
package utils;

import com.welvonor.news.FibreNewsApplication;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServiceListModule {


    /**
     * Shared instance; null until the first getInstance call builds it. The public constructor can
     * still create separate instances.
     */
    static ServiceListModule instance = null;
    private NetworkApi networkApi;
    /**
     * The constructor reads the network service, so a null service from FibreNewsApplication at
     * this point throws NullPointerException here.
     */
    public ServiceListModule() {
        FibreNewsApplication.getInstance();
        networkApi = FibreNewsApplication.getNetworkService().getNetworkApi();
    }

    public static ServiceListModule getInstance() {
        // Builds the instance on the first call and returns that same object on later calls; the
        // method takes no lock.
        if (instance == null)
            instance = new ServiceListModule();
        return instance;

    }

    public void getAuth(String auth, String platform, final RetrofitCallback onCallback) {
        FibreNewsApplication.getInstance();
        // subscribeOn(Schedulers.newThread()) starts the request work on a newly created thread
        // for each call, and observeOn(mainThread) moves the results back to the main thread so
        // the callback may touch views. Every method below applies the same pair.
        Observable<?> request = FibreNewsApplication.getNetworkService().getNetworkApi().authrization(auth, platform).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        // WSResponseHandle.subscribe receives the scheduled observable together with the callback,
        // which is the only way the outcome comes back to the caller.
        WSResponseHandle.subscribe(request, onCallback);

    }
    /**
     * Takes the same arguments and follows the same flow as getAuth, but calls the reauthrization
     * endpoint.
     */
    public void getReAuth(String auth, String platform, final RetrofitCallback onCallback) {
        FibreNewsApplication.getInstance();
        Observable<?> request = FibreNewsApplication.getNetworkService().getNetworkApi().reauthrization(auth, platform).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        WSResponseHandle.subscribe(request, onCallback);

    }
    public void checkVersion(String fcmRegid, String fromScreen, final RetrofitCallback onCallback) {
        FibreNewsApplication.getInstance();
        // Passes fcmRegid and fromScreen unchanged to the update endpoint.
        Observable<?> request = FibreNewsApplication.getNetworkService().getNetworkApi().update(fcmRegid, fromScreen).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        WSResponseHandle.subscribe(request, onCallback);
    }

    public void getUpdate(String lang,
                          String token,
                          String device_id,
                          String text,
                          String image_id,
                          String nd_id,
                          String user_id,
                          String section_id,
                          String siteurl,final RetrofitCallback onCallback) {
        FibreNewsApplication.getInstance();
        // All nine strings go to getimpupdate in the order received. None is checked or defaulted
        // here, so nulls pass straight through to the API layer.
        Observable<?> request = FibreNewsApplication.getNetworkService().getNetworkApi().getimpupdate(lang,
                token,
                device_id,
                text,
                image_id,
                nd_id,
                user_id,
                section_id,
                siteurl).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        WSResponseHandle.subscribe(request, onCallback);
    }
    public void getPrefrenceData(String lang,final RetrofitCallback onCallback) {
        FibreNewsApplication.getInstance();
        // Fetches preference data for lang through getprefrencedata.
        Observable<?> request = FibreNewsApplication.getNetworkService().getNetworkApi().getprefrencedata(lang).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        WSResponseHandle.subscribe(request, onCallback);
    }

    public void getPrefrenceDataMenu(String lang,final RetrofitCallback onCallback) {
        FibreNewsApplication.getInstance();
        // Differs from getPrefrenceData only in calling getprefrencedatamenu with a fixed true as
        // its second argument, which callers cannot change.
        Observable<?> request = FibreNewsApplication.getNetworkService().getNetworkApi().getprefrencedatamenu(lang,true).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        WSResponseHandle.subscribe(request, onCallback);
    }
    public void getNewDetails(String nd_id,
                              String site_url,
                              String lang,
                              String token,
                              String device_id,
                              String user_id,
                              String tagId,
                              String show_download_single_pdf,
                              String pdf_download_id,final RetrofitCallback onCallback) {
        FibreNewsApplication.getInstance();
        // The nine detail values are forwarded by position to getdetailsnews, so their order here
        // must match that method's parameter order.
        Observable<?> request = FibreNewsApplication.getNetworkService().getNetworkApi().getdetailsnews(nd_id, site_url, lang, token, device_id, user_id, tagId, show_download_single_pdf, pdf_download_id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        WSResponseHandle.subscribe(request, onCallback);
    }
    public void setFav(String nr_id, String userId, String r_status, final RetrofitCallback onCallback) {
        FibreNewsApplication.getInstance();
        // r_status is forwarded as the caller's string, with no conversion or check.
        Observable<?> request = FibreNewsApplication.getNetworkService().getNetworkApi().setfavourite(nr_id, userId, r_status).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        WSResponseHandle.subscribe(request, onCallback);
    }
    public void getFeedbackData(String userId, final RetrofitCallback onCallback) {
        FibreNewsApplication.getInstance();
        Observable<?> request = FibreNewsApplication.getNetworkService().getNetworkApi().getfeedbackdata(userId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        WSResponseHandle.subscribe(request, onCallback);
    }

    public void getSearchDetails(String searchText,String userId,int page,String orderBy,String currentLang,  final RetrofitCallback onCallback) {
        FibreNewsApplication.getInstance();
        // page+"" turns the int into its decimal text, so page 3 is sent as "3" and page -1 as
        // "-1".
        Observable<?> request = FibreNewsApplication.getNetworkService().getNetworkApi().getsearchnews(searchText,userId,page+"",orderBy,currentLang).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        WSResponseHandle.subscribe(request, onCallback);
    }
    public void getLogin(String u_email, String u_pass, String r_token, String fcm_id, String social_type, final RetrofitCallback onCallback) {
        FibreNewsApplication.getInstance();
        // Forwards the five login values to getlogin in this order; this class stores none of
        // them.
        Observable<?> request = FibreNewsApplication.getNetworkService().getNetworkApi().getlogin(u_email,u_pass,r_token,fcm_id,social_type).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        WSResponseHandle.subscribe(request, onCallback);
    }
    public void getRegister(String u_name, String u_email, String u_pass, String r_token, String device_id, final RetrofitCallback onCallback) {
        FibreNewsApplication.getInstance();
        // Forwards the five registration values to getregi in the order they are received.
        Observable<?> request = FibreNewsApplication.getNetworkService().getNetworkApi().getregi(u_name,u_email,u_pass,r_token,device_id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        WSResponseHandle.subscribe(request, onCallback);
    }
    public void logoutuser(String userId, final RetrofitCallback onCallback) {
        FibreNewsApplication.getInstance();
        // Calls the logoutUser endpoint only; the local session stored by SessionManager is not
        // touched here.
        Observable<?> request = FibreNewsApplication.getNetworkService().getNetworkApi().logoutUser(userId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        WSResponseHandle.subscribe(request, onCallback);
    }
    public void registernotification(String user_id,
                                     String r_token,
                                     String device_id,
                                     boolean n_status,
                                     final RetrofitCallback onCallback) {
        FibreNewsApplication.getInstance();
        // n_status+"" sends the boolean as the text "true" or "false".
        Observable<?> request = FibreNewsApplication.getNetworkService().getNetworkApi().notification(user_id,
                r_token,
                device_id,
                n_status+"").subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        WSResponseHandle.subscribe(request, onCallback);
    }
    public void submitrating(String userId, String comment_NDid, String rate_type, String sta, String comment, final RetrofitCallback onCallback) {
        FibreNewsApplication.getInstance();
        // sta is already a String, so sta+"" leaves its text unchanged, except that a null sta is
        // sent as the four-letter text "null".
        Observable<?> request = FibreNewsApplication.getNetworkService().getNetworkApi().submitrating(userId,comment_NDid,rate_type,sta+"",comment).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        WSResponseHandle.subscribe(request, onCallback);
    }
    public void getSubCat(String nd_id, final RetrofitCallback onCallback) {
        FibreNewsApplication.getInstance();
        Observable<?> request = FibreNewsApplication.getNetworkService().getNetworkApi().getsubcat(nd_id).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        WSResponseHandle.subscribe(request, onCallback);
    }

    public void getChannelData(String userId, final RetrofitCallback onCallback) {
        FibreNewsApplication.getInstance();
        // Sends only userId; getmagazine below follows the same single-argument pattern with its
        // own endpoint.
        Observable<?> request = FibreNewsApplication.getNetworkService().getNetworkApi().getChannels(userId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        WSResponseHandle.subscribe(request, onCallback);
    }
    public void getmagazine(String userId, final RetrofitCallback onCallback) {
        FibreNewsApplication.getInstance();
        Observable<?> request = FibreNewsApplication.getNetworkService().getNetworkApi().getmagazine(userId).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        WSResponseHandle.subscribe(request, onCallback);
    }
    public void getPlaylistData(final RetrofitCallback onCallback) {
        FibreNewsApplication.getInstance();
        // Takes no request arguments, so only the callback differs between calls.
        Observable<?> request = FibreNewsApplication.getNetworkService().getNetworkApi().getPlaylists().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
        WSResponseHandle.subscribe(request, onCallback);
    }

}
