/*
 * Fills the navigation drawer's list from a menu-preferences request. onCreate sets up the
 * session. onCreateView binds the RecyclerView, sends the request with the session token and sets
 * a vertical layout manager. The reply reaches onResponse, which on status "100" copies the
 * categories into a MarketwatchAdapter that reports clicks back through MenuClickListner.
 * clickpostion turns those clicks into HomeActivity calls that open settings or close the drawer.
 */
package com.welvonor.news.fragments;

import adapter.MarketwatchAdapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvonor.news.HomeActivity;
import com.welvonor.news.R;

import java.util.ArrayList;
import java.util.List;

import listners.INavigation;
import listners.MenuClickListner;

import resp.ResimpCat;

import utils.NetworkManager;
import utils.RetrofitCallback;
import utils.SessionManager;

public class NavigationFragment extends Fragment implements INavigation, RetrofitCallback, MenuClickListner {

    public static final String TAG = NavigationFragment.class.getSimpleName();
    @BindView(R.id.rvNavigation)
    RecyclerView rvNavigation;

    private MarketwatchAdapter adapter;
    private SessionManager sessionManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session must exist before onCreateView, which reads the token from it.
        sessionManager = new SessionManager(getActivity());
    }

    /**
     * The arguments are an empty Bundle; nothing in this class reads them.
     */
    public static NavigationFragment newInstance() {
        NavigationFragment fragment = new NavigationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_navigation_drawer,
                container, false);
        // Binding comes first because setupLayoutManager and onResponse both use rvNavigation.
        ButterKnife.bind(this, view);
        // The result comes back through onResponse, which installs the adapter.
        NetworkManager.getServiceListModule().getPrefrenceDataMenu(sessionManager.getToken(), this);
        setupLayoutManager();

        return view;
    }


    private void setupLayoutManager() {

        rvNavigation.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void replaceFragment(int position) {
    }

    @Override
    public void onResponse(Object response) {
        if (response instanceof ResimpCat) {
            ResimpCat resp = (ResimpCat) response;
            if (resp.getResponse().getHeader().getStatusCode().equals("100")) {
                // The categories are copied into a fresh list, so the adapter does not share the
                // response's list.
                List<ResimpCat.Category> list = new ArrayList<>();
                list.addAll(resp.getResponse().getData().getCategories().getCategory());
                // Passing this registers the fragment as the adapter's click listener; each
                // successful response replaces the adapter.
                adapter = new MarketwatchAdapter(getActivity(), list, this);
                rvNavigation.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onFailure(Throwable throwable) {

    }


    @Override
    public void onViewClick(int position) {
        // The position is logged at error level with a prefix, for example "View3" for row 3;
        // onIconClick logs "Icon3" the same way.
        Log.e(TAG, "View" + position);
        replaceFragment(position);
    }

    @Override
    public void onIconClick(int position) {
        Log.e(TAG, "Icon" + position);
        replaceFragment(position);

    }

    /**
     * Both casts require the host activity to be a HomeActivity.
     */
    @Override
    public void clickpostion(int position) {
        // -2 and -3 only switch the header between its settings and menu panels: the drawer
        // stays open; a row or the menu icon (-1) closes it
        if (position == -2) {
            ((HomeActivity) getActivity()).showSettings();
        } else if (position != -3) {
            ((HomeActivity) getActivity()).closeDrawer();
        }
    }
}
