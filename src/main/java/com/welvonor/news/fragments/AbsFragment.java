package com.welvonor.news.fragments;

import android.support.v4.app.Fragment;

import com.welvonor.news.R;

import org.greenrobot.eventbus.EventBus;

import utils.ErrorAlertUtils;
import utils.ProgressUtils;

/**
 * Base of every screen that FragmentState names.
 */
public abstract class AbsFragment extends Fragment {

    // recolours the screen for night ("twitting") mode
    public abstract void checkTwittingMode(boolean isTwitting);

    // a failed request: closes the progress and says so, unless the screen was left before it ended
    protected void showNetworkError() {
        if (isAdded()) {
            ProgressUtils.getInstance(getActivity()).close();
            ErrorAlertUtils.showErrorDialog(getActivity(), getString(R.string.network_error));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the screens register in onCreateView; a view made again would register twice
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
