package com.welvonor.news.state;

import android.os.Bundle;

/**
 * Holds which fragment is shown and the one shown before it. Only one step of history is kept, so
 * every state change overwrites the previous state.
 */
public class FragmentModel {

    private FragmentState initState = FragmentState.IMPUPDATES_FRAGMENT;

    //current state is the current fragment that needs to be shown
    private FragmentState currentState;

    //to store the previous state
    private FragmentState previousState;

    //Arguments bundle to send bundle to fragments
    private Bundle arguments;

    public FragmentModel() {
        //initialising the fragment state to initial state
        currentState = initState;
        // Previous starts equal to current, so getPreviousState never returns null before the
        // first switch.
        previousState = currentState;
    }

    /**
     * Sets the current and previous states of fragment
     */
    public void setCurrentState(FragmentState state) {
        //as we are changing the currentState to new State, we need to set the current state to previous state
        previousState = currentState;

        //setting currentState to new state
        currentState = state;
    }

    /**
     * Returns current state of fragment
     */
    public FragmentState getCurrentState() {
        return currentState;
    }

    /**
     * Returns previous state of fragment
     */
    public FragmentState getPreviousState() {
        return previousState;
    }

    /**
     * @param arguments bundle that needs to be sent to next fragment
     */
    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    /**
     * @return return the stored arguments bundle
     */
    public Bundle getArguments() {
        return arguments;
    }
}
