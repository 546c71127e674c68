/*
 * Shows a yes/no dialog whose message is the notification-clear string, and reports a "yes" to a
 * listener. newInstance stores the activity and listener before the fragment is created, and
 * onAttach replaces the activity once the fragment is attached. onCreateView reads that activity
 * for the message text, so newInstance or onAttach must have run first. Only the yes button calls
 * the listener's clear.
 */
package common;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.welvonor.news.R;

import java.util.List;

import listners.Notificationpopuplistner;

/**
 * All three static fields are shared by every instance. Each newInstance call overwrites them, so
 * the most recent call decides the listener. Each dialog's buttons dismiss that dialog.
 */
public class NotificationclearPopup extends DialogFragment {
   private static Activity activity;
   private static NotificationclearPopup instance;
   private static Notificationpopuplistner notificationpopuplistner;
   private Button btncancel;
   private Button btnok;
   List<String> ratingData;
   private TextView txtvwmsg;

   @Override
   public void onAttach(Activity attachedActivity) {
      super.onAttach(attachedActivity);
      // Replaces the static reference with the activity the system attached, so the message
      // resources come from the current host even if it differs from the one passed to
      // newInstance.
      activity = attachedActivity;
   }

   public static NotificationclearPopup newInstance(Activity newActivity, Notificationpopuplistner listener) {
      notificationpopuplistner = listener;
      activity = newActivity;
      instance = new NotificationclearPopup();
      return instance;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The transparent window background lets the custom layout's own shape show instead of the
      // default dialog frame.
      this.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // Passing false for attachToRoot returns the inflated layout without adding it to container;
      // the dialog adds the returned view itself.
      View view = inflater.inflate(R.layout.custom_alert_daliog, container, false);
      this.btnok = (Button)view.findViewById(R.id.btn_Yes);
      this.btncancel = (Button)view.findViewById(R.id.btn_No);
      this.txtvwmsg = (TextView)view.findViewById(R.id.txt_alert_message);
      this.txtvwmsg.setText(activity.getResources().getString(R.string.str_noti_clear));
      this.btnok.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View clicked) {
            // clear runs before dismiss, so the listener acts while the dialog is still on screen.
            NotificationclearPopup.notificationpopuplistner.clear();
            NotificationclearPopup.this.dismiss();
         }
      });
      this.btncancel.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View clicked) {
            NotificationclearPopup.this.dismiss();
         }
      });
      return view;
   }
}
