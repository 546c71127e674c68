package common;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;
import com.welvonor.news.state.FragmentState;

import resp.ResConfiguration;

import utils.ApplicationConstants;
import utils.SessionManager;

/**
 * The banner popup of the server's configuration (ApplicationConstants.respconfigpopup): its image
 * opens the landing page, Close closes it. Each showing and each close is kept in the session, where
 * ImportantUpdatesFragment's rules read them to decide the next showing:
 * - a showing: open count and time (the next waits PopupContFreqHours); the showing that reaches
 *   PopupContOpenFreq in a row also saves the date and the last-position flag (none then for
 *   PopupContOpenDuration days, after which a new row starts);
 * - Close: close count and time (after PopupCloseFreq closes, none for PopupCloseDuration hours);
 * - opening the landing page: the open-close time (none for PopupOpenCloseDuration hours, then all
 *   starts again).
 */
public class BannerDialog extends DialogFragment {
    private SessionManager sessionManager;

    /**
     * activity: the screen it shows over; the dialog uses the one it is attached to.
     */
    public static BannerDialog newInstance(FragmentActivity activity) {
        return new BannerDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(getActivity());
        // made again (e.g. on rotation) it is the same showing
        if (savedInstanceState == null) {
            ApplicationConstants.isbannercloserd = false;
            int openCount = sessionManager.getpopupopencount() + 1;
            sessionManager.setpopupopencount(openCount);
            sessionManager.savebannerpopuptime(DisplayUtils.getCurrentdatewithtime());
            if (openCount >= Integer.parseInt(ApplicationConstants.respconfigpopup.getPopupContOpenFreq())) {
                sessionManager.savebannerpopupdate(DisplayUtils.getCurrentdate());
                sessionManager.setbannerlastpos(true);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_banner, container, false);
        final ResConfiguration.Popup popup = ApplicationConstants.respconfigpopup;
        ImageView imgBanner = (ImageView) view.findViewById(R.id.dialog_banner_iv_image);
        Glide.with(getActivity()).load(popup.getBannerImagePath()).into(imgBanner);

        imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionManager.savebannerpopupopenclosetime(DisplayUtils.getCurrentdatewithtime());
                ApplicationConstants.isbannercloserd = true;
                Bundle bundle = new Bundle();
                bundle.putString("landingurl", popup.getBannerLandingURL());
                bundle.putString("Domain", popup.getBannerLandingURL());
                bundle.putString("Caption", "");
                HomeActivity activity = (HomeActivity) getActivity();
                // dismissing pops the dialog's back-stack entry; it must go before the page is pushed
                dismiss();
                activity.getFragmentSwitcher().switchAddFragment(FragmentState.WEB_FRAGMENT, bundle);
            }
        });
        view.findViewById(R.id.dialog_banner_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sessionManager.setpopupclosecount(sessionManager.getpopupclosecount() + 1);
                sessionManager.savebannerpopupclosetime(DisplayUtils.getCurrentdatewithtime());
                ApplicationConstants.isbannercloserd = true;
                dismiss();
            }
        });
        return view;
    }
}
