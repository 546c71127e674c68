/*
 * Looks up the two views of a CustomListAdapter.ViewHolderSelling by id under the source view and
 * stores them in the holder's fields. unbind later nulls both fields and releases the holder.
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

public class CustomListAdapter$ViewHolderSelling_ViewBinding<T extends CustomListAdapter.ViewHolderSelling> implements Unbinder {
  protected T target;

  @UiThread
  public CustomListAdapter$ViewHolderSelling_ViewBinding(T target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout has no view with that id, instead of
    // throwing.
    target.imgvwvideo = Utils.findOptionalViewAsType(source, R.id.video_image, "field 'imgvwvideo'", ImageView.class);
    target.imgtitle = Utils.findOptionalViewAsType(source, R.id.video_title, "field 'imgtitle'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgvwvideo = null;
    target.imgtitle = null;

    this.target = null;
  }
}
