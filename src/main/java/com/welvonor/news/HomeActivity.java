package com.welvonor.news;

import android.widget.Button;
import android.widget.RelativeLayout;

import com.welvonor.news.state.FragmentSwitcher;

// SKELETON: placeholder so the tree compiles; replaced by the real class.
public class HomeActivity extends AbsActivity {
    RelativeLayout relnoconnection;
    Button btnRtry;

    public FragmentSwitcher getFragmentSwitcher() {
        return null;
    }

    public void setDrawerEnabled(boolean enabled) {
    }
}
