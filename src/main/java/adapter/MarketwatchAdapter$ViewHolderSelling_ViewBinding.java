/*
 * Looks up the category name, icon, edit icon and row container of a
 * MarketwatchAdapter.ViewHolderSelling under the source view. unbind nulls the four fields and
 * releases the holder.
 */
package adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvonor.news.R;

public class MarketwatchAdapter$ViewHolderSelling_ViewBinding<T extends MarketwatchAdapter.ViewHolderSelling> implements Unbinder {
  protected T target;

  @UiThread
  public MarketwatchAdapter$ViewHolderSelling_ViewBinding(T target, View source) {
    this.target = target;

    target.txtvwcat = Utils.findOptionalViewAsType(source, R.id.txtvwcat, "field 'txtvwcat'", TextView.class);
    target.imgvwcat = Utils.findOptionalViewAsType(source, R.id.imgvwcat, "field 'imgvwcat'", ImageView.class);
    target.imgvwedit = Utils.findOptionalViewAsType(source, R.id.imgvwedit, "field 'imgvwedit'", ImageView.class);
    // The field relraw is bound to the layout id rel, so the field name and the id name differ
    // here.
    target.relraw = Utils.findOptionalViewAsType(source, R.id.rel, "field 'relraw'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target shows that unbind already ran, so repeating it fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtvwcat = null;
    target.imgvwcat = null;
    target.imgvwedit = null;
    target.relraw = null;

    this.target = null;
  }
}
