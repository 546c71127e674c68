/*
 * Connects PrefrenceActivity's views to its fields and click handlers. The constructor looks up
 * the optional recycler view, and it requires the done and skip views, so the lookup fails when
 * either one is missing. Clicks on those two views call savePrefrence and skipPrefrence through a
 * debouncing listener, which ignores further clicks until the main thread's next pass. The unbind
 * method removes both listeners and drops every reference.
 */
package com.welvonor.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrefrenceActivity_ViewBinding<T extends PrefrenceActivity> implements Unbinder {
    protected T target;

    private View doneView;

    private View skipView;

    @UiThread
    public PrefrenceActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findOptionalViewAsType(source, R.id.listViewPrefrences, "field 'recyclerView'", RecyclerView.class);

        doneView = Utils.findRequiredView(source, R.id.txtDone, "method 'savePrefrence'");
        // The debouncing keeps a fast double tap from running savePrefrence twice and starting
        // HomeActivity twice.
        doneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.savePrefrence();
            }
        });

        skipView = Utils.findRequiredView(source, R.id.txtSkip, "method 'skipPrefrence'");
        skipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.skipPrefrence();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Since target is nulled at the end, a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;


        doneView.setOnClickListener(null);
        doneView = null;
        skipView.setOnClickListener(null);
        skipView = null;

        this.target = null;
    }
}
