package widget.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// SKELETON: placeholder so the tree compiles; replaced by the real class.
public class PullToLoadView extends FrameLayout {

    public PullToLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
