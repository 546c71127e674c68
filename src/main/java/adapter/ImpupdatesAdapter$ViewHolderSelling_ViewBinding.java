/*
 * Looks up the heading text and the image of an ImpupdatesAdapter.ViewHolderSelling under the
 * source view and stores them. unbind nulls both fields and releases the holder.
 */
package adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvonor.news.R;

public class ImpupdatesAdapter$ViewHolderSelling_ViewBinding<T extends ImpupdatesAdapter.ViewHolderSelling> implements Unbinder {
  protected T target;

  @UiThread
  public ImpupdatesAdapter$ViewHolderSelling_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id leaves the field null rather than throwing.
    target.txtvwnews = Utils.findOptionalViewAsType(source, R.id.txtSubNewsHeading, "field 'txtvwnews'", TextView.class);
    target.imgvwnews = Utils.findOptionalViewAsType(source, R.id.imgSubNews, "field 'imgvwnews'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtvwnews = null;
    target.imgvwnews = null;

    this.target = null;
  }
}
