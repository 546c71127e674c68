package com.welvonor.news.fragments;

import android.support.v4.app.Fragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of every screen that FragmentState names.
 */
public abstract class AbsFragment extends Fragment {

    // recolours the screen for night ("twitting") mode
    public abstract void checkTwittingMode(boolean isTwitting);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the screens register in onCreateView; a view made again would register twice
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
