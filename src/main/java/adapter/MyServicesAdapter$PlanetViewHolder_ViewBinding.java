/*
 * Binds and releases the three optional views of a MyServicesAdapter.PlanetViewHolder. The
 * constructor looks each view up in the source view by id and stores it in the holder's fields,
 * and unbind clears them again; unbind may run only once per binding.
 */
package adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvonor.news.R;

public class MyServicesAdapter$PlanetViewHolder_ViewBinding<T extends MyServicesAdapter.PlanetViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyServicesAdapter$PlanetViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // An id that is absent from the layout leaves the field null instead of failing the lookup.
    target.txtvwtitle = Utils.findOptionalViewAsType(source, R.id.video_title, "field 'txtvwtitle'", TextView.class);
    target.rawitem = Utils.findOptionalViewAsType(source, R.id.rawitem, "field 'rawitem'", LinearLayout.class);
    target.imgvwvideo = Utils.findOptionalViewAsType(source, R.id.video_image, "field 'imgvwvideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtvwtitle = null;
    target.rawitem = null;
    target.imgvwvideo = null;

    this.target = null;
  }
}
