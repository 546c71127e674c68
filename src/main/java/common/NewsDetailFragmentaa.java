package common;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvonor.news.fragments.AbsFragment;

import java.util.List;

import resp.ResimpNewsdetail;

import widget.VerticalViewPager;

// SKELETON: placeholder so the tree compiles; replaced by the real class.
public class NewsDetailFragmentaa extends AbsFragment {
    VerticalViewPager viewpager;
    RelativeLayout relfullstory;
    TextView txtvwread;
    LinearLayout llDemo;
    RelativeLayout relnoconnection;
    Button btnRtry;

    void readFullStory() {
    }

    @Override
    public void checkTwittingMode(boolean localMode) {
    }

    class NewsDetailAdapter {
        List<ResimpNewsdetail.News> newsitems;
    }
}
