/*
 * Lets the user pick news categories and subcategories as tags and saves the choice into the
 * session. On view creation it empties the shared selection list Utils.categoryListName, refills
 * it from saved names, and requests preference data. A successful reply fills the category tag
 * group and then requests subcategories. That reply shows the first 20 subcategory names and a
 * "Load More" tag, and each tap on it appends 20 more. Tag listeners keep the shared list in step
 * with what is selected, and the submit click turns that list into comma-separated ids and names
 * before switching to the news detail screen.
 */
package com.welvonor.news.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.privatro.taggroup.TagGroup;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.welvonor.news.FibreNewsApplication;
import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;
import com.welvonor.news.state.FragmentState;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import common.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import resp.ResPrefrence;
import resp.Respsubcat;

import utils.ApplicationConstants;
import utils.ErrorAlertUtils;
import utils.NetworkManager;
import utils.NetworkUtils;
import utils.ProgressUtils;
import utils.RetrofitCallback;
import utils.SessionManager;

public class PrefrenceFragment extends AbsFragment implements RetrofitCallback {

    private Tracker mTracker;

    private SessionManager sessionManager;

    List<ResPrefrence.Category> newsmain = new ArrayList<>();
    /**
     * Holds every category from the preference reply, flagged or not, so saveprefrence can map
     * selected names back to ids.
     */
    List<ResPrefrence.Category> categories = new ArrayList<>();
    /**
     * Holds every subcategory from the reply, although only the first index entries are shown as
     * tags.
     */
    List<Respsubcat.SubCategory> items = new ArrayList<>();
    /**
     * Names currently shown in the subcategory group, in display order, so list position i matches
     * tag position i.
     */
    List<String> subcattags = new ArrayList<>();
    /**
     * Names of preference-flagged categories, in the same positions as the tags in taggroupcat.
     */
    List<String> cattags = new ArrayList<>();
    /**
     * Holds the "Load More" label shown in taggroupsaddmore.
     */
    List<String> loadmore = new ArrayList<>();

    @Nullable
    @BindView(R.id.fragment_pref_btn_loadmore) Button btnloadmore;

    @Nullable
    @BindView(R.id.tag_group_cat) TagGroup taggroupcat;

    @Nullable
    @BindView(R.id.tag_group_sub) TagGroup taggroupssubcat;

    @Nullable
    @BindView(R.id.tag_group_more) TagGroup taggroupsaddmore;

    @Nullable
    @BindView(R.id.nestedscroll) RelativeLayout nestedscroll;


    private String categoryIDString = "";
    private String categoryNameString = "";

    /**
     * Offset in items where the next page of 20 subcategory names starts: 0 before the first page,
     * 20 after it, and 20 more for each Load More tap.
     */
    int index = 0;

    private Rect rect;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_prefrence, container, false);
        ButterKnife.bind(this, rootView);
        // With false, the fragment takes no part in the options menu, so onCreateOptionsMenu is
        // not called for it.
        setHasOptionsMenu(false);
        // The shared list is emptied so that names from an earlier screen do not carry over before
        // getNews refills it from the session. Any exception from this block is swallowed, so the
        // view is still returned.
        try{
            Utils.categoryListName.clear();
            EventBus.getDefault().register(this);
        }catch (Exception ignore){

        }

        sessionManager = new SessionManager(getActivity());
        checkTwittingMode(sessionManager.istwittingmode());
        GaData();
        getNews();
        return rootView;
    }

    @OnClick(R.id.fragment_pref_btn_submit)
    public void saveprefrence() {
        // For each selected name, the ids of every category and every subcategory with that exact
        // name are appended, so a name found in several entries adds more than one id. Example:
        // selection ["Sports","Cricket"], where Sports is a category with id 3 and Cricket is a
        // subcategory reporting category id 7, gives "3,7".
        StringBuffer catidsBuffer = new StringBuffer();
        for (int j = 0; j < Utils.categoryListName.size(); j++) {
            String categoryName = Utils.categoryListName.get(j);
            for (int i = 0; i < categories.size(); i++) {
                if (categories.get(i).getCategoryName().equals(categoryName)) {
                    if (catidsBuffer.length() > 0) {
                        catidsBuffer.append(',');
                    }
                    catidsBuffer.append(categories.get(i).getCategoryId());
                }
            }
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getSubCategoryName().equals(categoryName)) {
                    if (catidsBuffer.length() > 0) {
                        catidsBuffer.append(',');
                    }
                    catidsBuffer.append(items.get(i).getCategoryId());
                }
            }
        }


        // Names are joined in selection order, for example "Sports,Cricket", which is the format
        // getNews splits when it reloads them.
        StringBuffer cateNameBuffer = new StringBuffer();
        for (String s : Utils.categoryListName) {
            if (cateNameBuffer.length() > 0) {
                cateNameBuffer.append(',');
            }
            cateNameBuffer.append(s);
        }

        categoryNameString = cateNameBuffer.toString();
        categoryIDString = catidsBuffer.toString();
        // Nothing is written to the session when the selection is empty, but the screen switch
        // below still happens.
        if (Utils.categoryListName.size() > 0) {
            sessionManager.saveprefrencelogin(false);
            sessionManager.saveprefrenceId(categoryIDString);
            sessionManager.saveprefrencename(categoryNameString);
            Answers.getInstance().logCustom(new CustomEvent("Preference")
                    .putCustomAttribute("Preference Name", categoryNameString));
        }

        Bundle bundle = new Bundle();
        bundle.putString(ApplicationConstants.NEWS_ID, "0");
        bundle.putBoolean(ApplicationConstants.ISFROM_REFRESH, false);
        bundle.putString(ApplicationConstants.PREFERENCE_ID, "");
        bundle.putString(ApplicationConstants.CAT_NAME, ApplicationConstants.HEADER);
        bundle.putString(ApplicationConstants.PREFERENCE_NEWS, "");
        bundle.putBoolean(ApplicationConstants.ISFROM_SIDEMENU, false);
        bundle.putString(ApplicationConstants.NEWS_HEADING, "");
        bundle.putBoolean(ApplicationConstants.ISALL_NEWS, false);
        ((HomeActivity) getActivity()).getFragmentSwitcher().switchFragment(FragmentState.NEWSDETAIL_FRAGMENT, bundle);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_category, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_done) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Marks the subcategory tags whose names are in the shared list. It runs after each setTags on
     * taggroupssubcat so that saved and tapped selections show on the current names. A name that
     * appears twice in subcattags gets both positions selected.
     */
    private void tagSelection() {
        for (int j = 0; j < Utils.categoryListName.size(); j++) {
            String catNAME = Utils.categoryListName.get(j);
            for (int i = 0; i < subcattags.size(); i++) {
                if (subcattags.get(i).equals(catNAME)) {
                    taggroupssubcat.setSelectedTag(i, true);
                }
            }
        }
    }

    private TagGroup.OnTagClickListener mTagClickListenerCat = new TagGroup.OnTagClickListener() {
        @Override
        public void onTagClick(TagGroup tagGroup, String tag, int position) {
            // The selection toggles first, and then the shared list follows the new state. A
            // selected tag adds its name; a deselected tag removes the first occurrence of that
            // name.
            tagGroup.setSelectedTag(position, !tagGroup.isSelectedTag(position));
            if(tagGroup.isSelectedTag(position)){
                Utils.categoryListName.add(tag);
            }else{
                Utils.categoryListName.remove(tag);
            }
        }
    };

    private TagGroup.OnTagClickListener mTagClickListenerSub = new TagGroup.OnTagClickListener() {
        @Override
        public void onTagClick(TagGroup tagGroup, String tag, int position) {
            // Uses the same toggle logic as the category group and writes into the same shared
            // list, so saveprefrence later matches these names against both categories and items.
            tagGroup.setSelectedTag(position, !tagGroup.isSelectedTag(position));
            if(tagGroup.isSelectedTag(position)){
                Utils.categoryListName.add(tag);
            }else{
                Utils.categoryListName.remove(tag);
            }
        }
    };

    private TagGroup.OnTagClickListener mTagClickListenerloadmore = new TagGroup.OnTagClickListener() {
        @Override
        public void onTagClick(TagGroup tagGroup, String tag, int position) {
            // the page bound is fixed before the loop, index advances on the last item
            int start = index;
            for(int i = start ; i < start+20 ; i++){
                // A position past the end of items makes get throw. The exception is caught for
                // each item, hides the load-more group, and the loop keeps going. Example with 45
                // items and index 40: positions 40 to 44 are added, 45 to 59 each throw, and index
                // still becomes 60 on the last pass.
                try{
                    subcattags.add(items.get(i).getSubCategoryName());
                }catch (Exception e){
                    taggroupsaddmore.setVisibility(View.GONE);
                }
                if(i == (index + 20) - 1){
                    index = index + 20;
                }
            }
            // The longer name list is applied 100 ms later through a Handler on the creating
            // thread's looper, and then tagSelection reselects saved names on the rebuilt group.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    taggroupssubcat.setTags(subcattags);
                    tagSelection();
                }
            },100);
        }
    };

    private void getNews() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            ProgressUtils.getInstance(getActivity()).show();
            // Saved names are split on commas with the spaces around them dropped, so "Sports ,
            // Cricket" becomes "Sports" and "Cricket". They are added before the request so that
            // the replies can preselect them.
            if(sessionManager.getprefrencenames().length() > 0){
                Utils.categoryListName.addAll(Arrays.asList(sessionManager.getprefrencenames().split("\\s*,\\s*")));
            }
            // The reply comes back through onResponse as a ResPrefrence, or through onFailure.
            NetworkManager.getServiceListModule().getPrefrenceData(sessionManager.getToken(), this);
        } else {
            ErrorAlertUtils.showErrorDialog(getActivity(), getResources()
                    .getString(R.string.network_error));
        }
    }

    /**
     * Shows the progress indicator and sends a screen view, named after this class's simple name,
     * to the tracker taken from the application.
     */
    private void GaData() {
        // The progress indicator is closed by the sub-category reply, or by a failed request.
        ProgressUtils.getInstance(getActivity()).show();
        FibreNewsApplication application = (FibreNewsApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName(getClass().getSimpleName());
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void checkTwittingMode(boolean isTwittingEnable) {

    }

    @Override
    public void onResponse(Object response) {
        if (response instanceof ResPrefrence) {
            ResPrefrence pref = (ResPrefrence) response;
            // Status "100" is the only code treated as success. Any other code closes the progress
            // indicator and shows the header's description.
            if (pref.getResponse().getHeader().getStatusCode().equals("100")) {
                // The subcategory request is chained here, so it is only made after a successful
                // preference reply.
                NetworkManager.getServiceListModule().getSubCat(sessionManager.getToken(), this);
                categories.addAll(pref.getResponse().getData().getCategories().getCategory());
                for(int i = 0 ; i < categories.size() ; i++){
                    // Only categories flagged isPreference become tags. All categories stay in
                    // categories so saveprefrence can look up ids by name.
                    if(categories.get(i).isPreference()){
                        cattags.add(categories.get(i).getCategoryName());
                    }
                }

                taggroupcat.setTags(cattags);
                taggroupcat.setGravity(TagGroup.TagGravity.MIDDLE);
                taggroupcat.setOnTagClickListener(mTagClickListenerCat);

                // Saved selections are matched against cattags by exact name. The positions line
                // up because cattags was just passed to setTags.
                for (int j = 0; j < Utils.categoryListName.size(); j++) {
                    String catNAME = Utils.categoryListName.get(j);
                    for (int i = 0; i < cattags.size(); i++) {
                        if (cattags.get(i).equals(catNAME)){
                            taggroupcat.setSelectedTag(i,true);
                        }
                    }
                }

            } else {
                ProgressUtils.getInstance(getActivity()).close();
                ErrorAlertUtils.showErrorDialog(getActivity(), pref.getResponse().getHeader().getDesc());
            }
        }
        else if(response instanceof Respsubcat){
            Respsubcat subcats = (Respsubcat) response;
            if (subcats.getResponse().getHeader().getStatusCode().equals("100")) {
                // Any exception while reading the reply or filling tags is swallowed, and
                // tagSelection and the Load More setup below still run.
                try{
                    items.addAll(subcats.getResponse().getData().getSubCategories().getSubCategory());
                    // Loads the first page of 20 names, or all of them when there are fewer.
                    for(int i = index ; i < index+20 && i < items.size() ; i++){
                        subcattags.add(items.get(i).getSubCategoryName());
                    }

                    // index moves to 20 even when there are fewer than 20 names. For example, with
                    // 12 items subcattags gets 12 names and index becomes 20, so the next Load
                    // More tap throws at each position and hides the load-more group.
                    index = index+20;
                    taggroupssubcat.setTags(subcattags);
                    taggroupssubcat.setGravity(TagGroup.TagGravity.MIDDLE);
                    taggroupssubcat.setOnTagClickListener(mTagClickListenerSub);
                }catch (Exception e){

                }

                tagSelection();

                // Each successful subcategory reply appends another "Load More" entry to loadmore.
                loadmore.add("Load More");

                taggroupsaddmore.setTags(loadmore);
                taggroupsaddmore.setOnTagClickListener(mTagClickListenerloadmore);

                ProgressUtils.getInstance(getActivity()).close();
            } else {
                ProgressUtils.getInstance(getActivity()).close();
                ErrorAlertUtils.showErrorDialog(getActivity(), subcats.getResponse().getHeader().getDesc());
            }
        }else{
            ProgressUtils.getInstance(getActivity()).show();
        }
    }

    @Override
    public void onFailure(Throwable t) {
        showNetworkError();
    }
}
