/*
 * Shows the search results as full-screen pages in a vertical RecyclerView that snaps one story at
 * a time, opening at the tapped position. The pull-to-load widget calls hasLoadedAllItems and
 * onLoadMore, and each reply appends to newsitems and refreshes the inner adapter. That adapter
 * reads newsitems and fontwhite on each bind. Night mode comes from the session at start and from
 * TwittingEvent later. readFullStory opens the story that is snapped in view.
 */
package com.welvonor.news.fragments;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;
import com.welvonor.news.state.FragmentState;

import database.DatabaseUtility;

import java.util.ArrayList;
import java.util.List;

import listners.TwittingEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import resp.ResimpSearchdetail;

import utils.ApplicationConstants;
import utils.ErrorAlertUtils;
import utils.NetworkManager;
import utils.ProgressUtils;
import utils.RetrofitCallback;
import utils.SessionManager;
import widget.pulltorefresh.PullToLoadView;

/**
 * Reads the search results one story at a time, starting at the tapped one (PAGE_POSTION). The last
 * story asks for the next page of the keyword (SEARCH_KEYWORD) until the total count is reached.
 */
public class SearchDetailFragment extends AbsFragment implements RetrofitCallback, PullToLoadView.PullCallback {

    PullToLoadView pulltorefresh;
    RelativeLayout relfullstory;
    TextView txtvwread;
    RelativeLayout relnoconnection;
    Button btnRtry;

    /**
     * The adapter's only data, which grows by one page with each successful load.
     */
    private List<ResimpSearchdetail.News> newsitems;
    /**
     * Sent with every next-page request.
     */
    private String keyword;
    private SessionManager sessionManager;
    private DatabaseUtility databaseUtility;
    /**
     * Kept together with snapHelper so readFullStory can find the story in view.
     */
    private LinearLayoutManager llm;
    private PagerSnapHelper snapHelper;
    private SearchDetailAdapter adapter;
    /**
     * Read by onBindViewHolder: true draws the texts white on the black background.
     */
    boolean fontwhite = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_detail, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        sessionManager = new SessionManager(getActivity());
        databaseUtility = new DatabaseUtility(getActivity());

        // a copy: the next pages are added here, not to the results screen's list
        newsitems = new ArrayList<>((List<ResimpSearchdetail.News>) getArguments().getSerializable("ARRAYLIST"));
        keyword = getArguments().getString(ApplicationConstants.SEARCH_KEYWORD);

        RecyclerView recyclerView = pulltorefresh.getRecyclerView();
        llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        snapHelper = new PagerSnapHelper();
        // Flings stop with one story centred, like turning a page.
        snapHelper.attachToRecyclerView(recyclerView);
        adapter = new SearchDetailAdapter();
        recyclerView.setAdapter(adapter);
        // Jumps straight to the tapped story without scrolling through the earlier ones.
        recyclerView.scrollToPosition(getArguments().getInt(ApplicationConstants.PAGE_POSTION));
        pulltorefresh.setPullCallback(this);
        // Comes after the adapter is set, because checkTwittingMode calls its
        // notifyDataSetChanged.
        checkTwittingMode(sessionManager.istwittingmode());
        return view;
    }

    void readFullStory() {
        View shown = snapHelper.findSnapView(llm);
        // When no view is snapped, as with an empty list, nothing opens.
        if (shown == null) {
            return;
        }
        // The snapped view's adapter position indexes newsitems, since the adapter binds from the
        // same list.
        ResimpSearchdetail.News news = newsitems.get(llm.getPosition(shown));
        Bundle bundle = new Bundle();
        bundle.putString("landingurl", news.getLandingUrl());
        // The host part of the landing URL, passed as the page's Domain.
        bundle.putString("Domain", Uri.parse(news.getLandingUrl()).getHost());
        bundle.putString("Caption", news.getSubject());
        ((HomeActivity) getActivity()).getFragmentSwitcher().switchAddFragment(FragmentState.WEB_FRAGMENT, bundle);
    }

    @Override
    public void checkTwittingMode(boolean isTwittingMode) {
        fontwhite = isTwittingMode;
        // Changing fontwhite alone does not recolour rows that are already bound, hence the full
        // rebind.
        pulltorefresh.setBackgroundColor(getResources().getColor(isTwittingMode ? R.color.black : R.color.white));
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEvent(TwittingEvent e) {
        checkTwittingMode(e.getMessage());
    }

    @Override
    public boolean hasLoadedAllItems() {
        // Each story carries the search's total. With 40 loaded and a total of "45" this returns
        // false, so another page loads.
        return newsitems.size() >= Integer.parseInt(newsitems.get(newsitems.size() - 1).getTotalcount());
    }

    @Override
    public void onLoadMore() {
        // With 40 stories loaded, the request asks for page 40 / 20 + 1 = 3, with 20 stories.
        ProgressUtils.getInstance(getActivity()).show();
        // every page before the next one is full, 20 stories each
        NetworkManager.getServiceListModule().getSearchDetails(sessionManager.getToken(), keyword,
                newsitems.size() / 20 + 1, "20", "YOUR_FCM_REGISTRATION_ID", this);
    }

    @Override
    public void onResponse(Object response) {
        // Closed before the type check, so any reply ends the progress that onLoadMore showed.
        ProgressUtils.getInstance(getActivity()).close();
        if (response instanceof ResimpSearchdetail) {
            ResimpSearchdetail respdata = (ResimpSearchdetail) response;
            if (respdata.getResponse().getHeader().getStatusCode().equals("100")) {
                // New stories go after the loaded ones, so positions already shown keep their
                // story.
                newsitems.addAll(respdata.getResponse().getData().getNewsList().getNews());
                adapter.notifyDataSetChanged();
                // Tells the pull-to-load widget that the load is over.
                pulltorefresh.setComplete();
            } else {
                // The server's description is shown, and the list is unchanged.
                ErrorAlertUtils.showErrorDialog(getActivity(), respdata.getResponse().getHeader().getDesc());
            }
        }
    }

    @Override
    public void onFailure(Throwable e) {
        ProgressUtils.getInstance(getActivity()).close();
        // On failure the list stays as it was, and the widget's load ends.
        pulltorefresh.setComplete();
    }

    /**
     * One page per story: its picture, category | date | country, heading, summary, courtesy and
     * the bookmark switch.
     */
    class SearchDetailAdapter extends RecyclerView.Adapter<SearchDetailAdapter.StoryHolder> {

        /**
         * Looks up each row view once, when the holder is made.
         */
        class StoryHolder extends RecyclerView.ViewHolder {
            ImageView imgStory;
            TextView txtLine;
            TextView txtSubject;
            TextView txtDesc;
            TextView txtCourtesy;
            TextView txtBookmark;

            StoryHolder(View itemView) {
                super(itemView);
                imgStory = (ImageView) itemView.findViewById(R.id.search_detail_iv_image);
                txtLine = (TextView) itemView.findViewById(R.id.search_detail_tv_line);
                txtSubject = (TextView) itemView.findViewById(R.id.search_detail_tv_subject);
                txtDesc = (TextView) itemView.findViewById(R.id.search_detail_tv_desc);
                txtCourtesy = (TextView) itemView.findViewById(R.id.search_detail_tv_courtesy);
                txtBookmark = (TextView) itemView.findViewById(R.id.search_detail_tv_bookmark);
            }
        }

        @Override
        public StoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with the RecyclerView as parent for its layout params but not attached,
            // because the RecyclerView adds it itself.
            return new StoryHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_detail_row, parent, false));
        }

        @Override
        public void onBindViewHolder(StoryHolder holder, int position) {
            // Final so the bookmark click listener can read it.
            final ResimpSearchdetail.News news = newsitems.get(position);
            RequestOptions options = new RequestOptions();
            // The same picture shows while loading and when loading fails.
            options.placeholder(R.drawable.checks_bg);
            options.error(R.drawable.checks_bg);
            Glide.with(getActivity())
                    .setDefaultRequestOptions(options)
                    .load(news.getIMGSRC())
                    .into(holder.imgStory);

            String strDate = news.getApprovalDate();
            // Keeps the approval date text up to its last space and drops what follows it.
            holder.txtLine.setText(news.getCategoryName() + " | " + strDate.substring(0, strDate.lastIndexOf(" ")) + " | " + news.getCountry());
            holder.txtSubject.setText(news.getSubject());
            holder.txtDesc.setText(news.getShortDesc());
            holder.txtCourtesy.setText(news.getCourtesy());
            // Only these three texts follow night mode; the courtesy and bookmark texts keep their
            // own colours.
            int textColor = fontwhite ? Color.WHITE : Color.BLACK;
            holder.txtLine.setTextColor(textColor);
            holder.txtSubject.setTextColor(textColor);
            holder.txtDesc.setTextColor(textColor);

            // Read from the database on each bind, so the label follows changes made elsewhere.
            boolean bookmarked = DatabaseUtility.checkFavourite(getActivity(), news.getNewsId());
            holder.txtBookmark.setText(bookmarked ? R.string.search_bookmarked : R.string.search_bookmark);
            holder.txtBookmark.setTextColor(getResources().getColor(bookmarked ? R.color.search_bookmarked : R.color.search_action));
            holder.txtBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at tap time instead of reusing bookmarked, which may be out of
                    // date by then.
                    if (DatabaseUtility.checkFavourite(getActivity(), news.getNewsId())) {
                        databaseUtility.deleteBookmark(news.getNewsId());
                    } else {
                        databaseUtility.insertBookMarksearch(news);
                    }
                    // Rebinds every row so this row's label and colour show the new state.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Follows newsitems, which grows as pages load.
            return newsitems.size();
        }
    }
}
