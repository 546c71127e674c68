/*
 * Shows a rating prompt whose message and two button labels come from a RatingPopup, and reports
 * the pressed button to the server. Each button stores its code name in buttonclick, sends it
 * through submitrating with the session token, screen name and email, and then dismisses the
 * dialog. This fragment is the callback for that request. On a success status, onResponse logs a
 * rating event to Answers. onFailure does nothing, so a failed submission passes silently.
 */
package common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.RatingEvent;
import com.welvonor.news.R;

import org.json.JSONObject;

import resp.ResimpNewsdetail;
import resp.Respsuccess;

import utils.NetworkManager;
import utils.RetrofitCallback;
import utils.SessionManager;

/**
 * The activity, popup data and instance are static and are set by newInstance. The popup data also
 * goes in the arguments, so a dialog that the system makes again reads its own. onResponse decides
 * from buttonclick whether to open the store page.
 */
public class RatingDialog extends DialogFragment implements RetrofitCallback {
   private static Activity activity;
   private static RatingDialog instance;
   private static boolean isFromSignOut;
   private static String regId;
   private static ResimpNewsdetail.RatingPopup ratingPopup;
   public String appPackageName;
   private Button btnratelater;
   private Button btnratenow;
   JSONObject jsonObject;
   private String method = "POST";
   private SessionManager sessionManager;
   private String response;
   private String AUTHENTICATE_APP_URL = Utils.URL_WEBSERVICE + "News_InsertRatingPopupTrack";
   /**
    * Set by whichever button was pressed, before its request goes out, and read back in
    * onResponse; it stays empty until a button is pressed.
    */
   String buttonclick = "";
   private TextView txtvwmsg;

   @Override
   public void onAttach(Activity attachedActivity) {
      super.onAttach(attachedActivity);
      activity = attachedActivity;
   }

   public static RatingDialog newInstance(ResimpNewsdetail.RatingPopup popup, Activity newActivity) {
      activity = newActivity;
      ratingPopup = popup;
      instance = new RatingDialog();
      Bundle arguments = new Bundle();
      // RatingPopup must be Serializable for putSerializable to accept it.
      arguments.putSerializable("popup", popup);
      instance.setArguments(arguments);
      return instance;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      View view = inflater.inflate(R.layout.dialog_ratings, container, false);
      view.findViewById(android.support.v4.R.id.text);
      this.btnratenow = (Button)view.findViewById(R.id.dialog_rating_positive_btn);
      this.btnratelater = (Button)view.findViewById(R.id.dialog_rating_neg_btn);
      this.txtvwmsg = (TextView)view.findViewById(R.id.dialog_rating_msg_txtvw);

      // Any failure while filling the texts, such as missing arguments, is logged and leaves the
      // layout's own texts; the click listeners below are installed either way.
      try {
         this.sessionManager = new SessionManager(activity);
         // Reading from the arguments replaces the static value set by newInstance with this
         // dialog's own popup.
         ratingPopup = (ResimpNewsdetail.RatingPopup)this.getArguments().getSerializable("popup");
         // Html.fromHtml renders markup in the message, so "<b>Rate</b>" shows in bold.
         this.txtvwmsg.setText(Html.fromHtml(ratingPopup.getPopupMessage()));
         this.btnratelater.setText(ratingPopup.getFirstButtonText());
         this.btnratenow.setText(ratingPopup.getSecondButtonText());
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.btnratenow.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View clicked) {
            RatingDialog.activity.getResources().getString(R.string.app_name);
            // The package name is kept because onResponse builds the store address from it after
            // the dialog has closed.
            RatingDialog.this.appPackageName = RatingDialog.activity.getPackageName();

            try {
               RatingDialog.this.buttonclick = RatingDialog.ratingPopup.getSecondButtonCodeName();
               NetworkManager.getServiceListModule().submitrating(RatingDialog.this.sessionManager.getToken(), "APP_ID_PLACEHOLDER", RatingDialog.ratingPopup.getSecondButtonCodeName(), RatingDialog.ratingPopup.getScreenName(), Utils.getEmail(RatingDialog.activity), RatingDialog.this);
            } catch (ActivityNotFoundException e) {
               RatingDialog.this.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + RatingDialog.this.appPackageName)));
            }

            // The dialog closes without waiting for the reply; the outcome is handled in
            // onResponse.
            RatingDialog.this.dismiss();
         }
      });
      this.btnratelater.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View clicked) {
            RatingDialog.this.getActivity().getResources().getString(R.string.app_name);
            RatingDialog.this.appPackageName = RatingDialog.activity.getPackageName();

            try {
               // The first button reports only when its code name is present; otherwise it just
               // closes the dialog.
               if(RatingDialog.ratingPopup.getFirstButtonCodeName() != null) {
                  RatingDialog.this.buttonclick = RatingDialog.ratingPopup.getFirstButtonCodeName();
                  NetworkManager.getServiceListModule().submitrating(RatingDialog.this.sessionManager.getToken(), "APP_ID_PLACEHOLDER", RatingDialog.ratingPopup.getFirstButtonCodeName(), RatingDialog.ratingPopup.getScreenName(), Utils.getEmail(RatingDialog.activity), RatingDialog.this);
               }
            } catch (ActivityNotFoundException e) {
               RatingDialog.this.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + RatingDialog.this.appPackageName)));
            }

            RatingDialog.this.dismiss();
         }
      });
      return view;
   }

   @Override
   public void onFailure(Throwable throwable) {
   }

   @Override
   public void onResponse(Object result) {
      // The instanceof check guards the cast. The status code is compared as the string "100", so
      // any other reply, including a Respsuccess with a different code, does nothing.
      if(result instanceof Respsuccess && ((Respsuccess)result).getResponse().getHeader().getStatusCode().equals("100")) {
         // The logged rating is 5 whichever button was pressed, and the button's code name is
         // recorded as the content name.
         Answers.getInstance().logRating((new RatingEvent()).putRating(5).putContentName(this.buttonclick).putContentType("Rating").putContentId("Rating"));
         // The "rate now" button opens the store page; any other choice just closes the dialog
         if(this.buttonclick.equals(ratingPopup.getSecondButtonCodeName())) {
            // Started from the static activity, because getActivity() can be null once the
            // dismissed dialog has detached.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.appPackageName)));
         } else {
            this.dismiss();
         }
      }

   }
}
