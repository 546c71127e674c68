/*
 * Maps each navigation state to the fragment class shown for it. The switcher instantiates that
 * class by name and uses the class name as the fragment's tag, so each state can be found again
 * with findFragmentByTag. It names back-stack entries with the state's name(), and valueOf turns
 * that name back into a state.
 */
package com.welvonor.news.state;

import com.welvonor.news.fragments.AbsFragment;
import com.welvonor.news.fragments.ChannelFragment;
import com.welvonor.news.fragments.FbcommentsFragment;
import com.welvonor.news.fragments.FeedbackFragment;
import com.welvonor.news.fragments.ImportantUpdatesFragment;
import com.welvonor.news.fragments.MagazineFragment;
import com.welvonor.news.fragments.NewsDeatil;
import com.welvonor.news.fragments.PlayListFragment;
import com.welvonor.news.fragments.PolicyFragment;
import com.welvonor.news.fragments.PrefrenceFragment;
import com.welvonor.news.fragments.SearchDetailFragment;
import com.welvonor.news.fragments.SearchFragment;
import com.welvonor.news.fragments.SubCategoryFragment;
import com.welvonor.news.fragments.TermsFragment;
import com.welvonor.news.fragments.YoutubeChannelFragment;
import com.welvonor.news.fragments.YoutubeFragment;

import common.NewsDetailFragmentaa;

public enum FragmentState {

    IMPUPDATES_FRAGMENT(ImportantUpdatesFragment.class),
    NEWSDETAIL_FRAGMENT(NewsDetailFragmentaa.class),
    FEEDBACK_FRAGMENT(FeedbackFragment.class),
    TERMS_FRAGMENT(TermsFragment.class),
    SEARCHDETAIL_FRAGMENT(SearchFragment.class),
    SEARCHNEWSDETAIL_FRAGMENT(SearchDetailFragment.class),
    WEB_FRAGMENT(NewsDeatil.class),
    SUBCAT_FRAGMENT(SubCategoryFragment.class),
    PREFERENCE_FRAGMENT(PrefrenceFragment.class),
    YOUTUBE_FRAGMENT(YoutubeFragment.class),
    POLICY_FRAGMENT(PolicyFragment.class),
    FB_COMMENT_FRAGMENT(FbcommentsFragment.class),
    YOUTUBE_CHANNEL_FRAGMENT(ChannelFragment.class),
    CHANNEL_FRAGMENT(YoutubeChannelFragment.class),
    MAGAZINE_FRAGMENT(MagazineFragment.class),
    PLAYLIST_FRAGMENT(PlayListFragment.class);
    //fragment class shown for this state
    private Class<? extends AbsFragment> fragment;


    /**
     * Stays 1 for every constant, since no constructor assigns it.
     */
    private int level = 1;
    //Private Constructor
    private FragmentState() {

    }

    /**
     * Every listed constant passes a class here, so getFragment returns non-null for all of them.
     */
    private FragmentState(Class<? extends AbsFragment> fragment) {
        this.fragment = fragment;
    }


    public Class<? extends AbsFragment> getFragment() {
        return fragment;
    }

    public int getLevel() {
        return level;
    }


    public static FragmentState convertMyEnum(String val) {

        try {

            // The name must match a constant exactly, including case. A null string or an unknown
            // name throws, and both are caught below.
            return FragmentState.valueOf(val);
        } catch (Exception e) {
            // Falls back to the same screen FragmentModel starts on.
            return IMPUPDATES_FRAGMENT;
        }
    }

}
