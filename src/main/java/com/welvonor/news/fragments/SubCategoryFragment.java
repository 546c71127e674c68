/*
 * Lists news subcategories as tappable tags, filters them as the user types, and opens a news
 * screen for a tapped tag. onCreateView sends a Google Analytics screen view and then calls
 * getNews. getNews either requests the subcategories or shows a no-connection panel whose retry
 * button calls getNews again. onResponse fills items and the matching tags list of names. The text
 * watcher rebuilds tags from items, and the tag click handler maps a tag back to its item by name.
 */
package com.welvonor.news.fragments;

import adapter.SubcatAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.privatro.taggroup.TagGroup;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.welvonor.news.FibreNewsApplication;
import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;
import com.welvonor.news.state.FragmentState;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import listners.TwittingEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import resp.Respsubcat;

import utils.ApplicationConstants;
import utils.ErrorAlertUtils;
import utils.NetworkManager;
import utils.NetworkUtils;
import utils.ProgressUtils;
import utils.RetrofitCallback;
import utils.SessionManager;

public class SubCategoryFragment extends AbsFragment implements RetrofitCallback {

    @Nullable
    @BindView(R.id.tag_group)
    TagGroup taggroup;

    @Nullable
    @BindView(R.id.rel_noconnection)
    RelativeLayout relnoconnection;

    @Nullable
    @BindView(R.id.ntwrk_btn_rtry)
    Button btnRtry;


    @Nullable
    @BindView(R.id.edtvw_search)
    EditText edtvwsearch;

    private Tracker mTracker;

    private SessionManager sessionManager;

    SubcatAdapter subcatAdapter;
    Typeface font;
    /**
     * Holds the subcategories from the last successful reply; filtering and tag clicks both read
     * from this list.
     */
    List<Respsubcat.SubCategory>items=new ArrayList<>();
    /**
     * Holds the names shown in the tag group; it is cleared and rebuilt from items on each filter
     * change or successful reply.
     */
    List<String>tags=new ArrayList<>();
    private boolean multiuserlogin = false;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_subcat, container, false);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        // Swallows registration failures, such as registering an object that is already
        // registered, so the view is still built.
        try {
            EventBus.getDefault().register(this);


        } catch (Exception 	e) {

        }
         sessionManager=new SessionManager(getActivity());
       checkTwittingMode(sessionManager.istwittingmode());

         // Reports a screen view named after this class.
         GaData();


        getNews();


        taggroup.setOnTagClickListener(mTagClickListener);

        edtvwsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Filters by case-sensitive substring: typing "Sp" keeps names containing "Sp" but
                // not "sp". An empty box matches every name, so clearing it shows all topics
                // again.
                final String strsearch=s.toString();
                tags.clear();

                    for (int i=0;i<items.size();i++)
                    {

                        if(items.get(i).getSubCategoryName().contains(strsearch))
                        {
                            tags.add(items.get(i).getSubCategoryName());

                        }
                    }

                taggroup.setTags(tags);


            }
        });

        return view;

    }




    private TagGroup.OnTagClickListener mTagClickListener = new TagGroup.OnTagClickListener() {
        @Override
        public void onTagClick(TagGroup tagGroup, String tag,int position) {

            // Matches by name; the first subcategory with the tapped name opens its news.
            for (int i=0;i<items.size();i++)
            {
                if(tag.equals(items.get(i).getSubCategoryName()))
                {

                    Answers.getInstance().logContentView(new ContentViewEvent()
                                    .putContentName(items.get(i).getSubCategoryName())
                                    .putContentType("Topics")
                                    .putContentId(items.get(i).getCategoryId()));

                    // Stores the tapped subcategory's id and name in static fields shared across
                    // the app, so they keep the last tapped topic.
                    ApplicationConstants.CAT_ID=items.get(i).getCategoryId();

                    ApplicationConstants.HEADER=items.get(i).getSubCategoryName();

                    Bundle bundle = new Bundle();
                    bundle.putString(ApplicationConstants.NEWS_ID,"0");
                    bundle.putBoolean(ApplicationConstants.ISFROM_REFRESH, false);
                    bundle.putString(ApplicationConstants.PREFERENCE_ID,"");
                    bundle.putString(ApplicationConstants.CAT_NAME,items.get(i).getSubCategoryName());
                    bundle.putString(ApplicationConstants.PREFERENCE_NEWS, "");
                    bundle.putBoolean(ApplicationConstants.ISFROM_SIDEMENU, false);
                    bundle.putString(ApplicationConstants.NEWS_HEADING, "");
                    bundle.putBoolean(ApplicationConstants.ISALL_NEWS, false);
                    ((HomeActivity) getActivity()).getFragmentSwitcher().switchAddFragment(FragmentState.NEWSDETAIL_FRAGMENT, bundle);



                    // Hides the keyboard after switching, in case the filter box still had focus.
                    closeKeyboard();
                    break;
                }
            }
        }
    };


    public void closeKeyboard() {
        // this will give us the view
        // which is currently focus
        // in this layout
        if (getActivity().getCurrentFocus() != null) {
            // to close the on-screen keyboard
            InputMethodManager imm =
                    (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
        }
    }



    @Subscribe
    public void onEvent(TwittingEvent e) {
        checkTwittingMode(e.getMessage());

    }

    /**
     * Does nothing, so this screen does not change with the mode even though events still arrive.
     */
    @Override
    public void checkTwittingMode(boolean isTwittingMode) {


    }


    private void getNews() {
        // With no network, shows the panel and wires up retry; nothing is requested and no
        // progress dialog is shown.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            relnoconnection.setVisibility(View.VISIBLE);
            btnRtry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getNews();

                }
            });
        } else {
            relnoconnection.setVisibility(View.GONE);


                // The progress dialog opened here is closed in onResponse when a Respsubcat reply
                // arrives.
                ProgressUtils.getInstance(getActivity()).show();
                NetworkManager.getServiceListModule().getSubCat(sessionManager.getToken(), this);


        }
    }


    private void GaData() {
        mTracker = ((FibreNewsApplication) getActivity().getApplication()).getDefaultTracker();
        mTracker.setScreenName(getClass().getSimpleName());
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());


    }


    @Override
    public void onResponse(Object response) {
        if (response instanceof Respsubcat) {

            Respsubcat respdata =(Respsubcat)response;
            ProgressUtils.getInstance(getActivity()).close();
            // Only status code "100" fills the list; a later reply replaces the topics of an earlier
            // one.
            if (respdata.getResponse().getHeader().getStatusCode().equals("100")) {

                // Clears both lists before filling them, so tags matches items one to one and in
                // order. An exception partway through is swallowed, and the tag group then keeps
                // its previous tags.
                try {
                    items.clear();
                    tags.clear();
                    items.addAll(respdata.getResponse().getData().getSubCategories().getSubCategory());


                    for(int i=0;i<items.size();i++)
                    {
                        tags.add(items.get(i).getSubCategoryName());
                    }

                    taggroup.setTags(tags);
                    // Centres the tags within the group.
                    taggroup.setGravity(TagGroup.TagGravity.MIDDLE);



                } catch (Exception e) {

                }

            } else {
                ErrorAlertUtils.showErrorDialog(getActivity(), respdata.getResponse().getHeader().getDesc());
            }

        }
    }

    @Override
    public void onFailure(Throwable e) {
        showNetworkError();
    }
}
