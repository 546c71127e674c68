/*
 * Declares one no-argument callback, onLoadMore, for implementers to run.
 */
package data;

public interface OnLoadMoreListener {
    void onLoadMore();
}
