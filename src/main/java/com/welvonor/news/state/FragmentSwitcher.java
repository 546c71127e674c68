package com.welvonor.news.state;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.welvonor.news.AbsActivity;
import com.welvonor.news.R;

import common.SearchDialog;

import utils.ApplicationConstants;

/**
 * Switches the fragments shown in the container based on the Fragment State
 */
public class FragmentSwitcher {

    //tag to be used for logs
    private final String TAG = "SwitchFragment";


    //fragment model holding the current and previous fragment states
    private FragmentModel fModel;

    //mainActivity object
    private final AbsActivity mainActivity;
    private int containerId;

    /**
     * constructor
     *
     * @param mainActivity  the hosting activity (HomeActivity), to access few methods to set or execute things in the layout
     * @param fModel        object of FragmentModel to get current or previous state of the fragments
     * @param layoutid      the container layout to call replace Fragment when FragmentManager is used
     */
    public FragmentSwitcher(AbsActivity mainActivity, FragmentModel fModel, int layoutid) {
        this.mainActivity = mainActivity;
        this.fModel = fModel;
        this.containerId = layoutid;
    }

    /**
     * Switches the fragment based on the Fragment State
     * Replaces the old fragment in container with new fragment
     *
     * @param state     FragmentState enum to change the fragment
     * @param arguments bundle that needs to be sent to fragment
     */
    public void switchFragment(FragmentState state, Bundle arguments) {

        FragmentManager fm = mainActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Fragment.instantiate creates the fragment by class name, so every mapped class needs a
        // public no-argument constructor.
        Fragment fragment = Fragment.instantiate(mainActivity, state.getFragment().getName());
        if (arguments != null)
            fragment.setArguments(arguments);
        // The class name is also the tag, which lets switchAddFragment and notifyFragment find
        // this fragment again with findFragmentByTag.
        fragmentTransaction.replace(containerId, fragment, state.getFragment().getName());
        // Replacing pushes no back-stack entry unless the bundle sets "add_back_stack" to true.
        boolean addBackstack = false;
        if (arguments != null && arguments.containsKey("add_back_stack"))
            addBackstack = arguments.getBoolean("add_back_stack");
        if (addBackstack) {
            // The entry is named after the state being left, not the new one. notifyFragment turns
            // this name back into a FragmentState.
            fragmentTransaction.addToBackStack(fModel.getCurrentState().name());
        }
        // The transaction runs later, but the model changes immediately, so setUp already sees the
        // new state.
        fModel.setCurrentState(state);
        mainActivity.isFinishing();
        // Unlike commit, this does not throw after the activity has saved its state, but the
        // change can be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
        setUp(fModel.getCurrentState(), null);
    }


    /**
     * Hides the current fragment and adds the fragment of the given state on top of it
     *
     * @param state     FragmentState enum to change the fragment
     * @param arguments bundle that needs to be sent to fragment
     */
    public void switchAddFragment(FragmentState state, Bundle arguments) {

        // Here the current fragment is hidden rather than replaced, so it stays in the manager and
        // can be shown again on back navigation.
        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = mainActivity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        FragmentManager fm = mainActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment fragment = Fragment.instantiate(mainActivity, state.getFragment().getName());
        // This relies on the current state's fragment having been added with its class name as its
        // tag.
        fragmentTransaction.hide(fm.findFragmentByTag(fModel.getCurrentState().getFragment().getName()));
        if (arguments != null)
            fragment.setArguments(arguments);
        fragmentTransaction.add(containerId, fragment, state.getFragment().getName());
        // Unlike switchFragment, adding pushes a back-stack entry by default. Setting
        // "add_back_stack" to false opts out.
        boolean addBackstack = true;
        if (arguments != null && arguments.containsKey("add_back_stack"))
            addBackstack = arguments.getBoolean("add_back_stack");
        if (addBackstack) {
            fragmentTransaction.addToBackStack(fModel.getCurrentState().name());
        }
        fModel.setCurrentState(state);
        mainActivity.isFinishing();
        fragmentTransaction.commitAllowingStateLoss();
        setUp(fModel.getCurrentState(), arguments);
    }

    /**
     * Shows the search dialog in the container over the hidden current fragment. The model's state
     * is not changed, so the entry name and the title still come from the underlying screen.
     */
    public void switchDialogragment(Bundle arguments) {

        InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = mainActivity.getWindow().getDecorView();
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment searchDialog = fragmentManager.findFragmentByTag("Search");
        fragmentTransaction.hide(fragmentManager.findFragmentByTag(fModel.getCurrentState().getFragment().getName()));
        SearchDialog searchDialogObject = SearchDialog.newInstance();
        searchDialogObject.setCancelable(false);
        if (arguments != null)
            searchDialogObject.setArguments(arguments);
        fragmentTransaction.add(containerId, searchDialogObject, "SearchDialog");
        boolean addBackstack = true;
        if (arguments != null && arguments.containsKey("add_back_stack"))
            addBackstack = arguments.getBoolean("add_back_stack");
        if (addBackstack) {
            fragmentTransaction.addToBackStack(fModel.getCurrentState().name());
        }
        mainActivity.isFinishing();
        fragmentTransaction.commitAllowingStateLoss();
        setUp(fModel.getCurrentState(), arguments);
    }

    public int getFragmentStackCount() {
        return mainActivity.getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * States not listed here leave the action bar title unchanged.
     */
    private void setUp(FragmentState state, Bundle bundle) {
        //setting up elements specific to a particular fragment
        switch (state) {

            case NEWSDETAIL_FRAGMENT:
            case PREFERENCE_FRAGMENT:
            case PLAYLIST_FRAGMENT:
            case MAGAZINE_FRAGMENT:
                mainActivity.getSupportActionBar().setTitle(ApplicationConstants.HEADER);
                break;
            case IMPUPDATES_FRAGMENT:
                mainActivity.getSupportActionBar().setTitle(mainActivity.getResources().getString(R.string.topstories));
                break;
            case SUBCAT_FRAGMENT:
                mainActivity.getSupportActionBar().setTitle(mainActivity.getResources().getString(R.string.moretopics));
                break;
            case SEARCHDETAIL_FRAGMENT:
            case SEARCHNEWSDETAIL_FRAGMENT:
                mainActivity.getSupportActionBar().setTitle(ApplicationConstants.SEARCHNAME);
                break;

            case FB_COMMENT_FRAGMENT:
                mainActivity.getSupportActionBar().setTitle(mainActivity.getResources().getString(R.string.str_comments));
                break;
        }
    }

    public void clearBackStack() {
        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
        // popBackStack only queues a pop of the top entry, and the count stays fixed until the
        // queue runs, so this loop queues one pop per entry.
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            Log.e("Fragment Stack Count", "Name:" + fragmentManager.getBackStackEntryAt(i));
            fragmentManager.popBackStack();
        }
    }

    public void notifyFragment(FragmentState state) {
        // On back navigation, an empty stack finishes the activity. Otherwise, the top entry's
        // name becomes the current state before that entry is popped.
        int count = mainActivity.getSupportFragmentManager().getBackStackEntryCount();
        if (count == 0) {//nothing left in the back stack
            mainActivity.finish();//finishing app
        } else if (count > 0) {//fragments exist in back stack, shows fragment from backstack
            // Index count - 1 is the top entry. For example, with 3 entries it reads index 2.
            count = count > 0 ? count - 1 : count;//going one step down to get the previous fragment
            // Entries pushed by this class are named with FragmentState.name(), so valueOf
            // resolves them. A dialog's entry (DialogFragment.show) has no name: popping it closes
            // the dialog over the current screen.
            String name = mainActivity.getSupportFragmentManager().getBackStackEntryAt(count).getName();
            FragmentState fs = name == null ? fModel.getCurrentState() : FragmentState.valueOf(name);
            System.out.println("count::" + count + ", state::" + fs);
            fModel.setCurrentState(fs);
            Fragment fragment = mainActivity.getSupportFragmentManager().findFragmentByTag(fs.getFragment().getName());
            mainActivity.getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
            mainActivity.getSupportFragmentManager().popBackStack();
        }
        setUp(fModel.getCurrentState(), null);
    }

}
