/*
 * Wires a feature row's title and description TextViews into its holder by id, and unwires them in
 * unbind. Each lookup is optional, so a row layout without one of the ids leaves that field null
 * instead of failing.
 */
package adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvonor.news.R;

public class FeatureListAdapter$FeatureViewHolder_ViewBinding<T extends FeatureListAdapter.FeatureViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FeatureListAdapter$FeatureViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.txtvwtitle = Utils.findOptionalViewAsType(source, R.id.feature_title, "field 'txtvwtitle'", TextView.class);
    target.txtvwdesc = Utils.findOptionalViewAsType(source, R.id.feature_desc, "field 'txtvwdesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtvwtitle = null;
    target.txtvwdesc = null;

    this.target = null;
  }
}
