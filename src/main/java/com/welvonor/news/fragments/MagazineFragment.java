/*
 * Shows the current magazine issue. On view creation it binds the layout, prepares the feature
 * list and, when a network is available, requests the issue with the session token, passing itself
 * as the callback. onResponse unpacks a RespMagazine and, on status "100", showIssue fills the
 * cover image, the text fields and a feature adapter; onFailure only closes the spinner. When
 * offline, a no-connection panel appears and its retry button repeats the same request path. The
 * subscribe button opens the magazine link in a web fragment through HomeActivity's fragment
 * switcher.
 */
package com.welvonor.news.fragments;

import adapter.FeatureListAdapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;
import com.welvonor.news.state.FragmentState;

import resp.RespMagazine;

import utils.ApplicationConstants;
import utils.NetworkManager;
import utils.NetworkUtils;
import utils.ProgressUtils;
import utils.RetrofitCallback;
import utils.SessionManager;

public class MagazineFragment extends AbsFragment implements RetrofitCallback {
    private static final String TAG = MagazineFragment.class.getSimpleName();
    @Nullable
    @BindView(R.id.fragment_mag_iv_product)
    ImageView imgvwproduct;
    @Nullable
    @BindView(R.id.fragment_mag_tv_title)
    TextView txtvwtitle;
    @Nullable
    @BindView(R.id.fragment_mag_tv_desp)
    TextView txtvwdesp;
    @Nullable
    @BindView(R.id.fragment_mag_tv_date)
    TextView txtvwdate;
    @Nullable
    @BindView(R.id.btnsub)
    Button btnsub;
    @Nullable
    @BindView(R.id.mainlayout)
    NestedScrollView mainlayout;
    @Nullable
    @BindView(R.id.fragment_mag_rv_feature)
    RecyclerView recfeature;
    private SessionManager sessionManager;
    private boolean multiuserlogin = false;
    public boolean isTokenexpired = false;
    @BindView(R.id.rel_noconnection)
    @Nullable
    RelativeLayout relnoconnection;
    @Nullable
    @BindView(R.id.ntwrk_btn_rtry)
    Button btnRtry;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_magazine, container, false);
        // Binding must come first: getmagazine below touches recfeature and the retry views, which
        // are null until bound.
        ButterKnife.bind(this, rootView);
        // Created before getmagazine because getdata reads the token from it.
        sessionManager = new SessionManager(getActivity());
        setHasOptionsMenu(true);
        getmagazine();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Nullable
    @OnClick(R.id.btnsub)
    public void subscribe() {
        Bundle bundle = new Bundle();
        // NewsDeatil reads these same keys; given this empty caption and domain it shows an empty
        // header and title.
        bundle.putString("landingurl", ApplicationConstants.MAGAZINE_LINK);
        bundle.putString("Caption", "");
        bundle.putString("Domain", "");

        ((HomeActivity) getActivity()).getFragmentSwitcher()
                .switchAddFragment(FragmentState.WEB_FRAGMENT, bundle);

    }

    /**
     * The layout manager and animator are set once, before the first request, so a retry through
     * getdata does not reconfigure the list.
     */
    private void getmagazine() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recfeature.setLayoutManager(mLayoutManager);
        recfeature.setHasFixedSize(true);
        recfeature.setItemAnimator(new DefaultItemAnimator());
        getdata();
    }

    private void getdata() {
        // When offline no request is sent. Each offline pass registers a retry listener that calls
        // getdata again and replaces the previous listener, so the check repeats until a network
        // appears.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            relnoconnection.setVisibility(View.VISIBLE);
            btnRtry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getdata();
                }
            });

        } else {
            // When online, the offline panel is hidden and the content revealed before the
            // asynchronous call returns.
            relnoconnection.setVisibility(View.GONE);
            mainlayout.setVisibility(View.VISIBLE);
            // The spinner is closed in onResponse or in onFailure.
            ProgressUtils.getInstance(getActivity()).show();
            NetworkManager.getServiceListModule().getmagazine(sessionManager.getToken(), this);
        }
    }

    @Override
    public void onResponse(Object response) {

        if (response instanceof RespMagazine) {
            RespMagazine resp = (RespMagazine) response;
            // The spinner is closed before the status check, so a non-"100" status still dismisses
            // it but leaves the previous content untouched.
            ProgressUtils.getInstance(getActivity()).close();
            if (resp.getResponse().getHeader().getStatusCode().equals("100")) {
                // With status "100", data, current issue and issue must all be present; a missing
                // level throws NullPointerException here.
                showIssue(resp.getResponse().getData().getCurrentIssue().getIssue());
            }
        }

    }

    private void showIssue(RespMagazine.Issue issue) {

        // Without an image path the ImageView keeps whatever it showed before.
        if (issue.getMagazineImagePath() != null) {
            RequestOptions requestOptions = new RequestOptions();
            // The RequestOptions are empty, so Glide loads with its defaults.
            Glide.with(getActivity()).setDefaultRequestOptions(requestOptions)
                    .load(issue.getMagazineImagePath()).into(imgvwproduct);
        }
        txtvwtitle.setText(issue.getTitle());
        // The date field is filled from the issue's image title.
        txtvwdate.setText(issue.getImageTitle());
        txtvwdesp.setText(issue.getDescription());

        // Each response creates a new adapter that replaces the old one; the list nested under
        // featureList.features.feature is passed straight through.
        FeatureListAdapter featureAdapter = new FeatureListAdapter(getActivity(), issue.getFeatureList().getFeatures().getFeature());
        recfeature.setAdapter(featureAdapter);


    }


    @Override
    public void onFailure(Throwable throwable) {
        ProgressUtils.getInstance(getActivity()).close();
    }

    @Override
    public void checkTwittingMode(boolean isTwitting) {

    }
}
