package common;

import android.support.v4.app.DialogFragment;

// SKELETON: placeholder so the tree compiles; replaced by the real class.
public class SearchDialog extends DialogFragment {

    public static SearchDialog newInstance() {
        return new SearchDialog();
    }
}
