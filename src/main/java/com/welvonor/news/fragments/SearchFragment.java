/*
 * Shows paged search results for a keyword taken from the fragment arguments, and opens a news
 * detail screen when a row is tapped. onCreateView reads the keyword, requests page 1, and adds a
 * scroll listener that asks for the next page when the list is scrolled down to its end. On a
 * success reply, onResponse appends the page to searchResults. The inner SearchAdapter holds that
 * same list, so the first reply creates the adapter and later replies only notify it. A failed
 * reply steps pageIndex back so the same page is requested again. A TwittingEvent from EventBus
 * switches between a black list with white text and a white list with black text.
 */
package com.welvonor.news.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SearchEvent;
import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;
import com.welvonor.news.state.FragmentState;

import common.SearchDialog;

import data.OnLoadMoreListener;

import java.io.Serializable;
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

public class SearchFragment extends AbsFragment implements RetrofitCallback {


    @Nullable
    @BindView(R.id.search_result_recvw)
    RecyclerView recSearch;

    SearchAdapter adapter;
    /**
     * Records the current mode: true when the list background is black.
     */
    boolean fontwhite = true;

   LinearLayoutManager llm;

    private int lastVisibleItem;
    int pastVisiblesItems;
    int totalItemCount;
    int visibleItemCount;

    private SessionManager sessionManager;
    private String preferenceNews = "";
    private String preferenceID = "";
    private String categoryName = "";
    /**
     * Tracks where to scroll after a page is appended. It starts at 20, the page size sent with
     * each request, and grows by 20 for each appended page.
     */
    private int postionscroll=20;
    private int visibleThreshold = 5;
    private boolean isLoading = false;

    private boolean isFromRefresh = false;

    /**
     * Makes sure that reaching the end fires only one page request. It is cleared when a request
     * is made and set again once the end of the list is no longer on screen.
     */
    private boolean loading = true;
    FragmentTransaction ft;

    private String keyword="News";
    /**
     * Holds the page last requested. initService sets it, and a failed reply lowers it by one.
     */
    private int pageIndex=1;
    private String strRegisterID="YOUR_FCM_REGISTRATION_ID";
    DialogFragment searchdialog;
    private Bundle bundle;



    /**
     * Holds all results received so far. The adapter is built on this same list object, so the
     * addAll in onResponse is what makes new rows appear.
     */
    List<ResimpSearchdetail.News>searchResults=new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.searchlayout, container, false);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        // Registers this fragment so EventBus delivers TwittingEvent to onEvent.
        EventBus.getDefault().register(this);
        sessionManager=new SessionManager(getActivity());
        // Needs recSearch to be bound, so it must follow ButterKnife.bind. The adapter is still
        // null at this point, so only the background changes.
        checkTwittingMode(sessionManager.istwittingmode());
        readKeyword();

         ft = getFragmentManager().beginTransaction();
        Fragment prev = getFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);



        // readKeyword() must run first because it sets keyword from the arguments; otherwise the
        // request would use the default "News".
        initService(1);




recSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) //check for scroll down
        {
            visibleItemCount = llm.getChildCount();
            totalItemCount = llm.getItemCount();
            pastVisiblesItems = llm.findFirstVisibleItemPosition();

            // Checks whether the last loaded item is on screen: first visible position plus number
            // of children must reach the item count. For example, 20 items, first visible 14 and 6
            // children gives 20 >= 20, so page pageIndex+1 is requested.
            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                if (loading) {
                    loading = false;
                    initService(pageIndex+1);

                    //Do pagination.. i.e. fetch new data
                }
                else
                {
                    loading=false;
                }
            }
            else

            {
                // Sets the flag again once the end is out of view, so the next arrival at the end
                // loads another page.
                loading=true;
            }
        }

    }
});

        return view;


    }

    @Override
    public void onCreateOptionsMenu( Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);

    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        switch (item.getItemId()) {
            // Opens the search dialog under the tag "Search", first removing an earlier dialog
            // with that tag. show commits the transaction, and the back-stack entry lets Back
            // close the dialog. Tapping outside cannot dismiss it because it is not cancelable.
            case R.id.action_search:
                 ft = getFragmentManager().beginTransaction();
                Fragment prev = getFragmentManager().findFragmentByTag("Search");
                if (prev != null) {
                    ft.remove(prev);
                }
                ft.addToBackStack(null);
                searchdialog = SearchDialog.newInstance();
                searchdialog.setCancelable(false);
                searchdialog.show(ft, "Search");

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Colours the list background for the mode and records it in fontwhite. Row text colours
     * belong to the adapter, which is told only if it already exists; a new adapter reads the mode
     * from SessionManager itself.
     */
    @Override
    public void checkTwittingMode(boolean isTwittingMode) {
        if (isTwittingMode) {
            recSearch.setBackgroundColor(getResources().getColor(R.color.black));
            fontwhite = true;
        } else {
            recSearch.setBackgroundColor(getResources().getColor(R.color.white));
            fontwhite = false;
        }

        if (adapter != null) {
            adapter.twittingmode(isTwittingMode);

        }
    }

    /**
     * Receives mode changes posted on EventBus; the event's message is the new mode.
     */
    @Subscribe
    public void onEvent(TwittingEvent e) {
        checkTwittingMode(e.getMessage());

    }


    /**
     * Shows the progress dialog and requests one page of 20 results for keyword. The reply arrives
     * at onResponse or onFailure, which close the dialog. Storing pageIndex here is what lets a
     * failure undo it.
     */
    private void initService(int pageIndex)
    {
        ProgressUtils.getInstance(getActivity()).show();
        this.pageIndex=pageIndex;

        preferenceNews="";
        NetworkManager.getServiceListModule().
                getSearchDetails(sessionManager.getToken(),keyword,this.pageIndex,"20",strRegisterID,SearchFragment.this);

    }

    private void readKeyword() {

        // Requires arguments to be set, since getArguments() is dereferenced directly. A missing
        // "search" key leaves keyword null.
        keyword=getArguments().getString("search");
        // Logs the query as an Answers search event each time the view is created.
        Answers.getInstance().logSearch(new SearchEvent()
                .putQuery(keyword));

    }


    @Override
    public void onResponse(Object response) {
        ProgressUtils.getInstance(getActivity()).close();

        if (response instanceof ResimpSearchdetail) {

            ResimpSearchdetail respdata =(ResimpSearchdetail) response;

            // Treats only status code "100" as success; any other code shows the header's
            // description in an error dialog.
            if (respdata.getResponse().getHeader().getStatusCode().equals("100")) {
                searchResults.addAll(respdata.getResponse().getData().getNewsList().getNews());



                    if (adapter != null) {
                        // Scrolls to two rows before the end of the previously loaded results.
                        // With 20 loaded and a second page added, position is 18 and postionscroll
                        // becomes 40; the third page gives 38.
                        int position = postionscroll - 2;
                        postionscroll=postionscroll+20;

                        adapter.notifyDataSetChanged();
                        adapter.setSelectedItem(position);
                        recSearch.scrollToPosition(position);
                    } else {

                        // Runs for the first successful page: builds the adapter and a vertical
                        // layout manager. The scroll listener reads llm, so paging depends on this
                        // having run.
                        adapter = new SearchAdapter(searchResults);

                             llm = new LinearLayoutManager(getActivity());

                        llm.setOrientation(LinearLayoutManager.VERTICAL);
                        recSearch.setLayoutManager(llm);
                        recSearch.setAdapter(adapter);
                    }
                    ProgressUtils.getInstance(getActivity()).close();




            } else {
                ProgressUtils.getInstance(getActivity()).close();
                // the page that failed is asked for again on the next scroll
                pageIndex = pageIndex - 1;
                ErrorAlertUtils.showErrorDialog(getActivity(), respdata.getResponse().getHeader().getDesc());

            }


        }


        else {
            ProgressUtils.getInstance(getActivity()).close();
        }

    }

    @Override
    public void onFailure(Throwable e) {
        ProgressUtils.getInstance(getActivity()).close();
        // Undoes the page increment, the same as for an error status. For example, a failed
        // request for page 3 leaves pageIndex at 2, so the next scroll to the end asks for page 3
        // again.
        pageIndex = pageIndex - 1;
        showNetworkError();

    }


    /**
     * Binds each result row: the heading, a thumbnail, a category | date | country line, and a
     * click that opens the detail screen with the full result list and the tapped position.
     */
    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.PlanetViewHolder> {

        /**
         * Is the same list object as searchResults, so getItemCount follows the fragment's
         * appends.
         */
        List<ResimpSearchdetail.News>items;
        private int selectedItem = -1;
        private boolean twiitingmode = false;
        private OnLoadMoreListener mOnLoadMoreListener;





        public class PlanetViewHolder extends RecyclerView.ViewHolder {
            public TextView txtSubNewsCategoryDateCountry;
            public TextView txtSubNewsHeading;
            public ImageView imgSubNews;

            public RelativeLayout rlParent;



            public PlanetViewHolder(final View itemView) {
                super(itemView);
                rlParent = (RelativeLayout) itemView.findViewById(R.id.rlParent);
                imgSubNews = (ImageView) itemView.findViewById(R.id.imgSubNews);
                txtSubNewsCategoryDateCountry = (TextView) itemView.findViewById(R.id.txtSubNewsCategoryDateCountry);
                txtSubNewsHeading = (TextView) itemView.findViewById(R.id.txtSubNewsHeading);




            }
        }

        public SearchAdapter(List<ResimpSearchdetail.News>items) {
            this.items = items;
            twiitingmode = sessionManager.istwittingmode();
            // Stable ids come from getItemId, which returns the position.
            setHasStableIds(true);

        }

        public void setSelectedItem(int selectedItem) {
            this.selectedItem = selectedItem;
        }

        @Override
        public PlanetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.search_result_row, parent, false);

            return new PlanetViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(PlanetViewHolder holder, int position) {

        holder.txtSubNewsHeading.setText(items.get(position).getSubject());

            // Calls Glide only for a non-empty URL. Both the placeholder and the error image are
            // checks_bg, and thumbnail(0.5f) shows a half-size version first.
            if (items.get(position).getSmallIMGSRC() != null && !items.get(position).getSmallIMGSRC().equals("")) {


                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.checks_bg);
                options.error(R.drawable.checks_bg);

                Glide.with(getActivity())
                        .setDefaultRequestOptions(options)
                        .load(items.get(position).getSmallIMGSRC())
                        .thumbnail(0.5f)
                        .into(holder.imgSubNews);


            }


            String strDate=items.get(position).getApprovalDate();
            // Keeps the text before the last space, so "A B C" becomes "A B". The approval date
            // must contain a space: lastIndexOf returns -1 otherwise, and substring(0, -1) throws.
            String requiredDate = strDate.substring(0, strDate.lastIndexOf(" "));




            holder.txtSubNewsCategoryDateCountry.setText(items.get(position).getCategoryName().toString()+" | "+requiredDate+" | "+items.get(position).getCountry().toString());


            holder.rlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle = new Bundle();
                    // Passes the whole result list, not just the tapped item, with PAGE_POSTION
                    // marking which item to show. The cast to Serializable holds because the list
                    // is an ArrayList.
                    bundle.putSerializable("ARRAYLIST", (Serializable) searchResults);
                    bundle.putBoolean(ApplicationConstants.ISFROM_REFRESH, false);
                    bundle.putString(ApplicationConstants.PREFERENCE_ID,"");
                    bundle.putString(ApplicationConstants.CAT_NAME,"");
                    bundle.putString(ApplicationConstants.PREFERENCE_NEWS, "");
                    bundle.putBoolean(ApplicationConstants.ISFROM_SIDEMENU, false);
                    bundle.putString(ApplicationConstants.NEWS_HEADING, "");
                    bundle.putInt(ApplicationConstants.PAGE_POSTION, position);
                    bundle.putString(ApplicationConstants.SEARCH_KEYWORD,keyword);
                    bundle.putBoolean(ApplicationConstants.ISALL_NEWS, false);

                    ((HomeActivity) getActivity()).getFragmentSwitcher().switchAddFragment(FragmentState.SEARCHNEWSDETAIL_FRAGMENT, bundle);



                }
            });
            // Sets the text colour on every bind so it matches the mode: white on the black
            // background, black on the white one.
            if (twiitingmode) {
                holder.txtSubNewsCategoryDateCountry.setTextColor(Color.WHITE);
                holder.txtSubNewsHeading.setTextColor(Color.WHITE);

            } else {
                holder.txtSubNewsCategoryDateCountry.setTextColor(Color.BLACK);
                holder.txtSubNewsHeading.setTextColor(Color.BLACK);

            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        public void twittingmode(boolean twittingmode) {
            this.twiitingmode = twittingmode;
            // Rebinds every row so the new text colours show.
            notifyDataSetChanged();

        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Gives each position its own view type, so RecyclerView reuses a holder only for that
            // same position.
            return position;
        }
    }
}
