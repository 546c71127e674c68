package common;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

// SKELETON: placeholder so the tree compiles; replaced by the real class.
public class BannerDialog extends DialogFragment {

    public static BannerDialog newInstance(FragmentActivity activity) {
        return new BannerDialog();
    }
}
