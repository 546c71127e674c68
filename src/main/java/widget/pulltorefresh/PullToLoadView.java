/*
 * Puts a full-size RecyclerView inside the frame and watches its scrolling to ask for the next
 * page. The owner sets the adapter and layout manager through getRecyclerView and registers a
 * PullCallback. The isLoading flag is set when a load starts and cleared only by setComplete, so a
 * scroll can't start a second load while one is running.
 */
package widget.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view holding a list that asks its PullCallback for more once the last item shows: once, until
 * setComplete says the load is over, and never after hasLoadedAllItems.
 */
public class PullToLoadView extends FrameLayout {

    private RecyclerView recyclerView;
    private PullCallback pullCallback;
    private boolean isLoading = false;

    public PullToLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // The layout manager set through getRecyclerView must be a LinearLayoutManager, or
                // this cast throws.
                LinearLayoutManager manager = (LinearLayoutManager) view.getLayoutManager();
                // Example: with 20 items, a load starts once position 19 is the last one visible.
                // With no items both sides are -1, so an empty list also asks for a load.
                if (pullCallback != null && !isLoading && !pullCallback.hasLoadedAllItems()
                        && manager.findLastVisibleItemPosition() == manager.getItemCount() - 1) {
                    isLoading = true;
                    pullCallback.onLoadMore();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setPullCallback(PullCallback pullCallback) {
        this.pullCallback = pullCallback;
    }

    /**
     * Must be called when each load ends, whether it worked or not; otherwise isLoading stays true
     * and no further load starts.
     */
    public void setComplete() {
        isLoading = false;
    }

    public interface PullCallback {
        void onLoadMore();

        boolean hasLoadedAllItems();
    }
}
