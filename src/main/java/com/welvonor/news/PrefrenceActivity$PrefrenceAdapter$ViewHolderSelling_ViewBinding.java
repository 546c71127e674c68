/*
 * Fills a preference row holder's four view fields from the inflated row and clears them again on
 * unbind. The constructor looks each view up by id and casts it to the field's type, leaving a
 * field null when the row has no such view. The unbind method nulls those fields and then its own
 * target reference.
 */
package com.welvonor.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PrefrenceActivity$PrefrenceAdapter$ViewHolderSelling_ViewBinding<T extends PrefrenceActivity.PrefrenceAdapter.ViewHolderSelling>
        implements Unbinder {
    protected T target;

    @UiThread
    public PrefrenceActivity$PrefrenceAdapter$ViewHolderSelling_ViewBinding(T target, View source) {
        this.target = target;

        target.checkBox = Utils.findOptionalViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        target.txtPrefre = Utils.findOptionalViewAsType(source, R.id.txtPrefre, "field 'txtPrefre'", TextView.class);
        target.linlmain = Utils.findOptionalViewAsType(source, R.id.linearLayoutmain, "field 'linlmain'", LinearLayout.class);
        target.productImage = Utils.findOptionalViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is nulled at the end, calling unbind a second time on the same binding
        // throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.checkBox = null;
        target.txtPrefre = null;
        target.linlmain = null;
        target.productImage = null;

        this.target = null;
    }
}
