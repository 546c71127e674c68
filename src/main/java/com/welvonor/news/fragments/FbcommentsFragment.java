/*
 * A screen on the AbsFragment base whose night-mode recolouring changes nothing.
 */
package com.welvonor.news.fragments;

public class FbcommentsFragment extends AbsFragment {

    @Override
    public void checkTwittingMode(boolean isTwitting) {

    }
}
