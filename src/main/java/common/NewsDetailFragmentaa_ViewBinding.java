/*
 * Connects a NewsDetailFragmentaa instance to the views of its inflated layout, and later
 * disconnects it. The constructor looks up each view by id in source and stores it in a field of
 * the target. The full-story row is required; the other views are optional, so those fields may
 * stay null. unbind clears every field and the target reference, so it may run only once per
 * binding; a second call throws.
 */
package common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.welvonor.news.R;

import widget.VerticalViewPager;

public class NewsDetailFragmentaa_ViewBinding<T extends NewsDetailFragmentaa> implements Unbinder {
   /**
    * Held until unbind and null afterwards, which is how a repeated unbind is detected.
    */
   protected T target;
   /**
    * Kept only so unbind can detach the click listener installed on this view.
    */
   private View relativeFullStoryView;

   @UiThread
   public NewsDetailFragmentaa_ViewBinding(final T target, View source) {
      this.target = target;
      target.viewpager = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.fragment_ndetai_vertical_pager, "field 'viewpager'", VerticalViewPager.class);
      // This is the only lookup that fails when the id is missing, because the click handler below
      // needs this view.
      View fullStoryView = butterknife.internal.Utils.findRequiredView(source, R.id.relativeFullStory, "method 'readFullStory'");
      target.relfullstory = butterknife.internal.Utils.castView(fullStoryView, R.id.relativeFullStory, "field 'relfullstory'", RelativeLayout.class);
      this.relativeFullStoryView = fullStoryView;
      // The debouncing listener drops a click that arrives before the previous click's dispatch
      // has finished on the main thread, so a double tap does not call readFullStory twice.
      fullStoryView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View view) {
            target.readFullStory();
         }
      });
      target.txtvwread = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.fragment_ndetai_tv_read, "field 'txtvwread'", TextView.class);
      target.llDemo = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.llDemo, "field 'llDemo'", LinearLayout.class);
      target.relnoconnection = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.rel_noconnection, "field 'relnoconnection'", RelativeLayout.class);
      target.btnRtry = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.ntwrk_btn_rtry, "field 'btnRtry'", Button.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.viewpager = null;
         target.relfullstory = null;
         target.txtvwread = null;
         target.llDemo = null;
         target.relnoconnection = null;
         target.btnRtry = null;
         // Removing the listener drops the anonymous class's reference to the target, so the view
         // no longer keeps the fragment reachable.
         this.relativeFullStoryView.setOnClickListener(null);
         this.relativeFullStoryView = null;
         // Clearing target last turns any later unbind call into the IllegalStateException above.
         this.target = null;
      }
   }
}
