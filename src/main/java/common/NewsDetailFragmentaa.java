/*
 * onCreateView sets up an empty pager adapter, picks the category ids from the arguments and
 * requests the first page. Each successful reply appends its stories and advances pageNo, and
 * keeps asking for the next page until the page to open is loaded. showPage runs for each page
 * that becomes current: it stops any reading aloud, shows a story's rating popup once and fetches
 * more at the last page. The loading flag stops showPage from asking again while a page is on its
 * way. Bookmark replies come back to the same onResponse, and night mode comes from the session
 * and later from TwittingEvent.
 */
package common;

import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.welvonor.news.FibreNewsApplication;
import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;
import com.welvonor.news.fragments.AbsFragment;
import com.welvonor.news.state.FragmentState;

import data.VoiceTriggerInterface;

import database.DatabaseUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listners.TwittingEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import resp.ResimpNewsdetail;
import resp.Respsuccess;

import utils.ApplicationConstants;
import utils.ErrorAlertUtils;
import utils.NetworkManager;
import utils.NetworkUtils;
import utils.ProgressUtils;
import utils.RetrofitCallback;
import utils.SessionManager;

import widget.VerticalViewPager;

/**
 * The news reader: the news of ApplicationConstants.CAT_ID (all news for top stories, the saved
 * preferences for My Feed), one story a page in a vertical pager, a page of the list loaded at a time. Opens at the
 * PAGE_POSTION argument; "Read full story" opens the current story in the web page screen.
 */
public class NewsDetailFragmentaa extends AbsFragment implements RetrofitCallback, VoiceTriggerInterface {
    /**
     * The number of stories asked for per request, sent as text.
     */
    String pageSize = "10";
    /**
     * The next page to ask for, advanced only after a successful news reply.
     */
    int pageNo = 1;
    VerticalViewPager viewpager;
    RelativeLayout relfullstory;
    TextView txtvwread;
    LinearLayout llDemo;
    RelativeLayout relnoconnection;
    Button btnRtry;
    private SessionManager sessionManager;
    private DatabaseUtility databaseUtility;
    /**
     * Holds the story list that onResponse appends to and showPage reads.
     */
    NewsDetailAdapter newsDetailAdapter;
    /**
     * Chosen once in getintentdata and sent with every page request.
     */
    private String categoryIds;
    // a news id to show that story alone; "0" for the list
    private String newsId = "";
    // the page to open once it is loaded; -1 when opened
    private int pagePosition = 0;
    /**
     * Set when a news request starts and cleared on its reply or failure.
     */
    private boolean loading = false;
    /**
     * Read by colourPage: true means white texts on the black background.
     */
    boolean fontwhite = false;
    // the listen button of the story being read aloud, null when none is
    private TextView txtvwlisten;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news_detail, container, false);
        ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        sessionManager = new SessionManager(getActivity());
        databaseUtility = new DatabaseUtility(getActivity());
        getintentdata();

        // Starts empty, and pages are appended to its list as they arrive.
        newsDetailAdapter = new NewsDetailAdapter(new ArrayList<ResimpNewsdetail.News>());
        viewpager.setAdapter(newsDetailAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swipes land here; the first page opened is handled by onResponse instead.
                showPage(position);
            }
        });
        // Runs after setAdapter, because it recolours the pager's pages through the adapter.
        checkTwittingMode(sessionManager.istwittingmode());

        // the help shows until it is dismissed once
        if (sessionManager.showhelp()) {
            llDemo.setVisibility(View.VISIBLE);
            llDemo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llDemo.setVisibility(View.GONE);
                    // Saved as seen, so later openings skip the help.
                    sessionManager.savehelp(false);
                }
            });
        }
        getNews();
        return rootView;
    }

    private void getintentdata() {
        Bundle mBundle = getArguments();
        String catName = null;
        if (mBundle != null) {
            // Defaults to "" when the argument is missing.
            newsId = mBundle.getString(ApplicationConstants.NEWS_ID, "");
            catName = mBundle.getString(ApplicationConstants.CAT_NAME);
            // getInt returns 0 when the key is absent, so the first story opens.
            pagePosition = mBundle.getInt(ApplicationConstants.PAGE_POSTION);
        }
        // My Feed shows the categories saved as preferences, top stories (no category name) all
        // news; the side menu and Topics set CAT_ID
        if (getString(R.string.myfeed).equals(catName)) {
            categoryIds = sessionManager.getprefrenceids();
        } else if ("".equals(catName)) {
            categoryIds = "0";
        } else {
            // Also taken when catName is null, as with no arguments, because "".equals(null) is
            // false.
            categoryIds = ApplicationConstants.CAT_ID;
        }
    }

    private void getNews() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            // When offline, the retry button runs this again, and the list stays as loaded.
            relnoconnection.setVisibility(View.VISIBLE);
            btnRtry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getNews();
                }
            });
        } else {
            relnoconnection.setVisibility(View.GONE);
            // Set before the request, so a page change in the meantime starts no second request.
            loading = true;
            ProgressUtils.getInstance(getActivity()).show();
            NetworkManager.getServiceListModule().getNewDetails(sessionManager.getToken(), categoryIds, String.valueOf(pageNo), pageSize, newsId, "", "", "", "", this);
        }
    }

    /**
     * True while the server has stories after the loaded ones (each story carries the total).
     */
    private boolean hasMoreNews() {
        List<ResimpNewsdetail.News> newsitems = newsDetailAdapter.newsitems;
        // With 20 loaded and a last total of "35" this returns true. At 35 loaded, or with none
        // loaded, it returns false.
        return newsitems.size() > 0 && newsitems.size() < Integer.parseInt(newsitems.get(newsitems.size() - 1).getTotalcount());
    }

    /**
     * The page at position became the current one.
     */
    private void showPage(int position) {
        // The reading belongs to the page left behind, so it stops on every page change.
        stopReading();
        ResimpNewsdetail.News news = newsDetailAdapter.newsitems.get(position);
        txtvwread.setText(news.getButtonText());
        if (news.isShowratingpopup()) {
            // Cleared before showing, so coming back to the page does not show the popup again.
            news.setShowratingpopup(false);
            DialogFragment ratingDialog = RatingDialog.newInstance(news.getRatingPopup(), getActivity());
            // Back presses and outside taps do not close it.
            ratingDialog.setCancelable(false);
            ratingDialog.show(getFragmentManager(), "rating");
        }
        // the last page loaded: fetch the next
        if (position == newsDetailAdapter.getCount() - 1 && hasMoreNews() && !loading) {
            getNews();
        }
    }

    void readFullStory() {
        // The current pager item indexes the same list the adapter shows.
        ResimpNewsdetail.News news = newsDetailAdapter.newsitems.get(viewpager.getCurrentItem());
        Bundle bundle = new Bundle();
        bundle.putString("landingurl", news.getLandingUrl());
        // The landing URL's host, passed as the page's Domain.
        bundle.putString("Domain", Uri.parse(news.getLandingUrl()).getHost());
        bundle.putString("Caption", news.getSubject());
        ((HomeActivity) getActivity()).getFragmentSwitcher().switchAddFragment(FragmentState.WEB_FRAGMENT, bundle);
    }

    /**
     * Adds the story to the bookmarks or takes it out, and tells the server.
     */
    void bookmark(ResimpNewsdetail.News news, TextView txtvwbookmark) {
        // The database decides the state: a bookmarked story is removed and sent as "0", and any
        // other story is added and sent as "1".
        if (DatabaseUtility.checkFavourite(getActivity(), news.getNewsId())) {
            databaseUtility.deleteBookmark(news.getNewsId());
            // The reply comes to onResponse, where only a non-"100" status is acted on.
            NetworkManager.getServiceListModule().setFav(news.getNewsId(), sessionManager.getToken(), "0", this);
        } else {
            databaseUtility.insertBookMark(news);
            NetworkManager.getServiceListModule().setFav(news.getNewsId(), sessionManager.getToken(), "1", this);
        }
        // Redraws just this page's label from the new database state.
        newsDetailAdapter.showBookmark(news, txtvwbookmark);
    }

    /**
     * Reads the story aloud, or stops when it is being read.
     */
    void readAloud(ResimpNewsdetail.News news, TextView listenView) {
        // Any tap while something is being read only stops it; a second tap then starts this
        // story.
        if (txtvwlisten != null) {
            stopReading();
            return;
        }
        TextToSpeech tts = FibreNewsApplication.getTts(this);
        // With no engine, nothing is read and the button keeps its label.
        if (tts != null) {
            HashMap<String, String> params = new HashMap<>();
            // The story id tags the utterance.
            params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, news.getNewsId());
            // QUEUE_FLUSH drops anything still queued or being spoken.
            tts.speak(news.getSubject() + ". " + news.getShortDesc(), TextToSpeech.QUEUE_FLUSH, params);
            // Kept only once speech was asked for, so stopReading and speechFinished know which
            // label to reset.
            txtvwlisten = listenView;
            txtvwlisten.setText(R.string.reader_stop);
        }
    }

    private void stopReading() {
        if (txtvwlisten != null) {
            FibreNewsApplication.stopTts();
            // Resets the label here as well, so a stopped reading leaves no Stop text behind.
            speechFinished();
        }
    }

    // the application's speech engine has finished the text
    @Override
    public void speechFinished() {
        // May run after stopReading has already reset the label; the null check makes that second
        // call do nothing.
        if (txtvwlisten != null) {
            txtvwlisten.setText(R.string.reader_listen);
            txtvwlisten = null;
        }
    }

    @Override
    public void onResponse(Object response) {
        if (response instanceof ResimpNewsdetail) {
            // Only news replies clear loading; bookmark replies leave it alone.
            loading = false;
            ProgressUtils.getInstance(getActivity()).close();
            ResimpNewsdetail mResimpNewsdetail = (ResimpNewsdetail) response;
            if (mResimpNewsdetail.getResponse().getHeader().getStatusCode().equals("100")) {
                List<ResimpNewsdetail.News> news = mResimpNewsdetail.getResponse().getData().getNewsList().getNews();
                for (ResimpNewsdetail.News item : news) {
                    // Each story with a rating popup shows it once, in showPage.
                    item.setShowratingpopup(item.getRatingPopup() != null);
                }
                newsDetailAdapter.newsitems.addAll(news);
                newsDetailAdapter.notifyDataSetChanged();
                // Not advanced on an error status, so the same page is asked for again next time.
                pageNo++;
                // pagePosition is -1 once the first page has opened, so later pages add stories
                // without moving the pager.
                if (pagePosition >= 0 && newsDetailAdapter.getCount() > 0) {
                    // With pagePosition 15 and 10 stories a page, the first reply asks for page 2,
                    // and at 20 stories the pager opens item 15. If the stories run out first, the
                    // last one opens.
                    if (pagePosition >= newsDetailAdapter.getCount() && hasMoreNews()) {
                        // the page to open is further down the list
                        getNews();
                    } else {
                        relfullstory.setVisibility(View.VISIBLE);
                        // Jumps without the scroll animation.
                        viewpager.setCurrentItem(Math.min(pagePosition, newsDetailAdapter.getCount() - 1), false);
                        pagePosition = -1;
                        // Called directly, because moving to the item already shown, as item 0 is,
                        // reports no page change.
                        showPage(viewpager.getCurrentItem());
                    }
                }
            } else {
                // The list is unchanged and no page is asked for here.
                ErrorAlertUtils.showErrorDialog(getActivity(), mResimpNewsdetail.getResponse().getHeader().getDesc());
            }
        } else if (response instanceof Respsuccess) {
            Respsuccess mRespsuccess = (Respsuccess) response;
            if (!mRespsuccess.getResponse().getHeader().getStatusCode().equals("100")) {
                ErrorAlertUtils.showErrorDialog(getActivity(), mRespsuccess.getResponse().getHeader().getDesc());
            }
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Cleared so the next page change can ask again; pageNo stays, so the same page is asked
        // for.
        loading = false;
        ProgressUtils.getInstance(getActivity()).close();
    }

    @Override
    public void onDestroyView() {
        // Stops the reading so speech does not outlive the view.
        stopReading();
        super.onDestroyView();
    }

    @Override
    public void checkTwittingMode(boolean mode) {
        fontwhite = mode;
        // The background is black in night mode and white otherwise.
        viewpager.setBackgroundColor(getResources().getColor(mode ? R.color.black : R.color.white));
        // Recolours only the pages the pager holds now; pages made later get their colour in
        // instantiateItem.
        for (int i = 0; i < viewpager.getChildCount(); i++) {
            newsDetailAdapter.colourPage(viewpager.getChildAt(i));
        }
    }

    @Subscribe
    public void onEvent(TwittingEvent event) {
        checkTwittingMode(event.getMessage());
    }

    /**
     * One page a story. A banner video plays at the top, over the image, or anywhere else below the
     * story.
     */
    class NewsDetailAdapter extends PagerAdapter {
        /**
         * The same list the fragment appends to; the pager learns that it grew through
         * notifyDataSetChanged.
         */
        List<ResimpNewsdetail.News> newsitems;

        NewsDetailAdapter(List<ResimpNewsdetail.News> newsitems) {
            this.newsitems = newsitems;
        }

        @Override
        public int getCount() {
            return newsitems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key that instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View page = LayoutInflater.from(getActivity()).inflate(R.layout.raw_news_detail, container, false);
            // Tags the page with its list position.
            page.setTag(position);
            final ResimpNewsdetail.News news = newsitems.get(position);
            ImageView imgvwnews = (ImageView) page.findViewById(R.id.raw_ndetail_iv_news);
            ((TextView) page.findViewById(R.id.raw_ndetail_tv_subject)).setText(news.getSubject());
            ((TextView) page.findViewById(R.id.raw_ndetail_tv_catdate)).setText(news.getCategoryName() + " | " + news.getApprovalDate() + " | " + news.getCountry());
            ((TextView) page.findViewById(R.id.raw_ndetail_tv_desc)).setText(news.getShortDesc());
            ((TextView) page.findViewById(R.id.raw_ndetail_tv_courtesy)).setText(getString(R.string.reader_courtesy, news.getCourtesy()));

            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.checks_bg);
            requestOptions.error(R.drawable.checks_bg);
            Glide.with(getActivity()).setDefaultRequestOptions(requestOptions).load(news.getIMGSRC()).into(imgvwnews);

            final TextView txtvwbookmark = (TextView) page.findViewById(R.id.raw_ndetail_tv_bookmark);
            // Drawn from the database when the page is made.
            showBookmark(news, txtvwbookmark);
            txtvwbookmark.setOnClickListener(view -> bookmark(news, txtvwbookmark));
            final TextView listenView = (TextView) page.findViewById(R.id.raw_ndetail_tv_listen);
            listenView.setOnClickListener(view -> readAloud(news, listenView));

            // Only the first banner's media type and place are read.
            if (news.getBannerXML() != null && "Video".equals(news.getBannerXML().getBanners().getBanner().get(0).getMediaType())) {
                // "Top" puts the player in place of the image; any other place puts it under the
                // story and keeps the image.
                if ("Top".equals(news.getBannerXML().getBanners().getBanner().get(0).getPlaceName())) {
                    YouTubePlayerView playerTop = (YouTubePlayerView) page.findViewById(R.id.raw_ndetail_player_top);
                    imgvwnews.setVisibility(View.GONE);
                    playerTop.setVisibility(View.VISIBLE);
                    // The listener plays this position's video once the player is ready.
                    playerTop.initialize(player -> player.addListener(new BannerVideoListener(player, position)), true);
                } else {
                    YouTubePlayerView playerBottom = (YouTubePlayerView) page.findViewById(R.id.raw_ndetail_player_bottom);
                    playerBottom.setVisibility(View.VISIBLE);
                    playerBottom.initialize(player -> player.addListener(new BannerVideoListener(player, position)), true);
                }
            }
            // Coloured before it is added, so it appears in the current mode.
            colourPage(page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only removes the view; the page is inflated again when it is needed.
            container.removeView((View) object);
        }

        /**
         * Also used by bookmark to refresh the label after a tap.
         */
        void showBookmark(ResimpNewsdetail.News news, TextView txtvwbookmark) {
            if (DatabaseUtility.checkFavourite(getActivity(), news.getNewsId())) {
                txtvwbookmark.setText(R.string.reader_bookmarked);
                txtvwbookmark.setBackgroundColor(getResources().getColor(R.color.reader_bookmarked));
            } else {
                txtvwbookmark.setText(R.string.reader_bookmark);
                txtvwbookmark.setBackgroundColor(getResources().getColor(R.color.reader_accent));
            }
        }

        // the story's texts in white on night mode, in black otherwise
        void colourPage(View page) {
            // Only the subject and description change colour.
            int colour = getResources().getColor(fontwhite ? R.color.white : R.color.black);
            ((TextView) page.findViewById(R.id.raw_ndetail_tv_subject)).setTextColor(colour);
            ((TextView) page.findViewById(R.id.raw_ndetail_tv_desc)).setTextColor(colour);
        }

        /**
         * Player listener for one list position: when the player is ready, it plays that item's first
         * banner video.
         */
        class BannerVideoListener extends AbstractYouTubePlayerListener {
            /**
             * Kept so onReady can load the video into it.
             */
            final YouTubePlayer initializedYouTubePlayer;
            /**
             * The list position whose banner this player plays.
             */
            final int position;

            BannerVideoListener(YouTubePlayer player, int position) {
                this.initializedYouTubePlayer = player;
                this.position = position;
            }

            @Override
            public void onReady() {
                // Starts at 0 seconds. Throws if the item has no banners, since it always reads index 0.
                this.initializedYouTubePlayer.loadVideo(newsitems.get(this.position).getBannerXML().getBanners().getBanner().get(0).getVideoURL(), 0.0F);
            }
        }
    }
}
