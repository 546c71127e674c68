/*
 * Looks up the menu, settings and back icons and the two LinearLayout panels of a
 * MarketwatchAdapter.ViewHolderHeader under the source view, and stores them in its fields. unbind
 * nulls all five fields and releases the holder, so a binding can be undone only once.
 */
package adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvonor.news.R;

public class MarketwatchAdapter$ViewHolderHeader_ViewBinding<T extends MarketwatchAdapter.ViewHolderHeader> implements Unbinder {
  protected T target;

  @UiThread
  public MarketwatchAdapter$ViewHolderHeader_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is optional: a view the layout lacks leaves its field null instead of throwing.
    target.imgvwmenu = Utils.findOptionalViewAsType(source, R.id.imgvwmenu, "field 'imgvwmenu'", ImageView.class);
    target.imgvwsettings = Utils.findOptionalViewAsType(source, R.id.imgvwsettings, "field 'imgvwsettings'", ImageView.class);
    target.imgvwback = Utils.findOptionalViewAsType(source, R.id.imgvwback, "field 'imgvwback'", ImageView.class);
    target.linlsettings = Utils.findOptionalViewAsType(source, R.id.linlsettings, "field 'linlsettings'", LinearLayout.class);
    target.linlmenu = Utils.findOptionalViewAsType(source, R.id.linlmenu, "field 'linlmenu'", LinearLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgvwmenu = null;
    target.imgvwsettings = null;
    target.imgvwback = null;
    target.linlsettings = null;
    target.linlmenu = null;

    this.target = null;
  }
}
