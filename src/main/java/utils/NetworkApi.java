package utils;

import resp.ResConfiguration;
import resp.ResLoginnew;
import resp.ResPrefrence;
import resp.Resauth;
import resp.Resreauth;
import resp.ResimpCat;
import resp.ResimpNewsdetail;
import resp.ResimpSearchdetail;
import resp.ResimpUpdates;
import resp.RespChannelList;
import resp.RespMagazine;
import resp.RespVideos;
import resp.Respnotification;
import resp.Respsubcat;
import resp.Respsuccess;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The news server's calls, relative to Utils.URL_WEBSERVICE. Each is a form POST whose field names
 * are the parameter names. "token" below means the stored token: the AuthToken the server handed
 * out, DES-encrypted with app_auth_key (SessionManager.getToken()). "enc(x)" is x encrypted the
 * same way. A reply with StatusCode "100" is a success; any other code comes with a Desc ("103":
 * unknown or missing token, "122": token ended by logout).
 */
public interface NetworkApi {

    /**
     * auth=DES(hand_shake_key, application name), platform is not read. Data.AuthToken is the new
     * token, in plain text.
     */
    @FormUrlEncoded
    @POST("authrization")
    Observable<Resauth> authrization(@Field("auth") String auth, @Field("platform") String platform);

    /**
     * The authrization call again, its reply (the same shape) read as Resreauth: a new token when
     * the server no longer knows the stored one ("103").
     */
    @FormUrlEncoded
    @POST("authrization")
    Observable<Resreauth> reauthrization(@Field("auth") String auth, @Field("platform") String platform);

    /**
     * Neither argument is checked; answers "100".
     */
    @FormUrlEncoded
    @POST("update")
    Observable<Respsuccess> update(@Field("fcmRegid") String fcmRegid, @Field("fromScreen") String fromScreen);

    /**
     * Top stories, newest first. lang=token, token=category ids ("0" = all), device_id=page (from
     * 1), text=page size; the rest are not read.
     */
    @FormUrlEncoded
    @POST("getimpupdate")
    Observable<ResimpUpdates> getimpupdate(@Field("lang") String lang,
                                           @Field("token") String token,
                                           @Field("device_id") String device_id,
                                           @Field("text") String text,
                                           @Field("image_id") String image_id,
                                           @Field("nd_id") String nd_id,
                                           @Field("user_id") String user_id,
                                           @Field("section_id") String section_id,
                                           @Field("siteurl") String siteurl);

    /**
     * Categories with their IsPreference flag. lang=token.
     */
    @FormUrlEncoded
    @POST("getprefrencedata")
    Observable<ResPrefrence> getprefrencedata(@Field("lang") String lang);

    /**
     * The side menu: the header entry (Type 1) first, then the categories. lang=token.
     */
    @FormUrlEncoded
    @POST("getprefrencedatamenu")
    Observable<ResimpCat> getprefrencedatamenu(@Field("lang") String lang, @Field("menu") boolean menu);

    /**
     * News for the reader, newest first, in the same order as getimpupdate.
     * nd_id=token, site_url=category ids ("0" = all, or several comma-separated category and
     * sub-category ids for My Feed), lang=page (from 1), token=page size, device_id=a news id to get
     * that story alone ("" or "0" for the list); user_id, tagId, show_download_single_pdf and
     * pdf_download_id are not read.
     */
    @FormUrlEncoded
    @POST("getdetailsnews")
    Observable<ResimpNewsdetail> getdetailsnews(@Field("nd_id") String nd_id,
                                                @Field("site_url") String site_url,
                                                @Field("lang") String lang,
                                                @Field("token") String token,
                                                @Field("device_id") String device_id,
                                                @Field("user_id") String user_id,
                                                @Field("tagId") String tagId,
                                                @Field("show_download_single_pdf") String show_download_single_pdf,
                                                @Field("pdf_download_id") String pdf_download_id);

    /**
     * Marks a favourite. nr_id=news id, userId=token, r_status="1" (or "true") to add, anything
     * else to remove. Lists then carry FavoriteStatus for that token's user.
     */
    @FormUrlEncoded
    @POST("setfavourite")
    Observable<Respsuccess> setfavourite(@Field("nr_id") String nr_id, @Field("userId") String userId, @Field("r_status") String r_status);

    /**
     * Configuration: terms, privacy policy and feedback page URLs, video banner, popup rules.
     * userId=token.
     */
    @FormUrlEncoded
    @POST("getfeedbackdata")
    Observable<ResConfiguration> getfeedbackdata(@Field("userId") String userId);

    /**
     * Search over subject and short description, newest first. searchText=token, userId=query,
     * page=page (from 1), orderBy=page size; currentLang is not read.
     */
    @FormUrlEncoded
    @POST("getsearchnews")
    Observable<ResimpSearchdetail> getsearchnews(@Field("searchText") String searchText,
                                                 @Field("userId") String userId,
                                                 @Field("page") String page,
                                                 @Field("orderBy") String orderBy,
                                                 @Field("currentLang") String currentLang);

    /**
     * u_email=token, u_pass=enc(e-mail), r_token=enc(password), fcm_id=social network name ("" for
     * e-mail login, "Facebook", "Google"), social_type=enc(social token). Data.AuthToken is a JSON
     * text holding "encUserId".
     */
    @FormUrlEncoded
    @POST("getlogin")
    Observable<ResLoginnew> getlogin(@Field("u_email") String u_email,
                                     @Field("u_pass") String u_pass,
                                     @Field("r_token") String r_token,
                                     @Field("fcm_id") String fcm_id,
                                     @Field("social_type") String social_type);

    /**
     * u_name=token, u_email=enc(e-mail), u_pass=enc(password), r_token=social network name
     * ("NewsUser" for e-mail sign-up, "Facebook", "Google"), device_id=enc(social token) or "".
     */
    @FormUrlEncoded
    @POST("getregi")
    Observable<ResLoginnew> getregi(@Field("u_name") String u_name,
                                    @Field("u_email") String u_email,
                                    @Field("u_pass") String u_pass,
                                    @Field("r_token") String r_token,
                                    @Field("device_id") String device_id);

    /**
     * Ends the token: later calls with it answer "122". userId=token.
     */
    @FormUrlEncoded
    @POST("logoutUser")
    Observable<Respsuccess> logoutUser(@Field("userId") String userId);

    /**
     * user_id=token, r_token=application name, device_id=push token, n_status="true"/"false".
     */
    @FormUrlEncoded
    @POST("notification")
    Observable<Respnotification> notification(@Field("user_id") String user_id,
                                              @Field("r_token") String r_token,
                                              @Field("device_id") String device_id,
                                              @Field("n_status") String n_status);

    /**
     * userId=token, comment_NDid=app id, rate_type=button code name, sta=screen name,
     * comment=the user's e-mail.
     */
    @FormUrlEncoded
    @POST("submitrating")
    Observable<Respsuccess> submitrating(@Field("userId") String userId,
                                         @Field("comment_NDid") String comment_NDid,
                                         @Field("rate_type") String rate_type,
                                         @Field("sta") String sta,
                                         @Field("comment") String comment);

    /**
     * Sub-categories (topics). nd_id=token.
     */
    @FormUrlEncoded
    @POST("getsubcat")
    Observable<Respsubcat> getsubcat(@Field("nd_id") String nd_id);

    /**
     * A playlist's videos. userId=the playlist id (RespChannelList.Item.getId()).
     */
    @FormUrlEncoded
    @POST("getchannels")
    Observable<RespVideos> getChannels(@Field("userId") String userId);

    /**
     * The current magazine issue. userId=token.
     */
    @FormUrlEncoded
    @POST("getmagazine")
    Observable<RespMagazine> getmagazine(@Field("userId") String userId);

    /**
     * The video playlists.
     */
    @GET("getplaylists")
    Observable<RespChannelList> getPlaylists();
}
