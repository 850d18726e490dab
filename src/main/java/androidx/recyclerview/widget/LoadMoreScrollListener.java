/*
 * Remembers the item count at the last request and calls the adapter's load-more hook once per
 * count when scrolling reaches the bottom.
 */
package androidx.recyclerview.widget;

import app.ui.gallery.GalleryAdapter;

import images.ImagesAdapter;

/**
 * Asks for the next page once the list can scroll no further down: kind 1 through
 * GalleryAdapter.callback, any other kind through ImagesAdapter.loadMoreListener.
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    /**
     * Item count of the last request, so scroll events before that page arrives ask nothing more.
     * Starts at 0: page 1 comes from the sign-in observer.
     */
    public int askedAt = 0;

    public LoadMoreScrollListener(RecyclerView.Adapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int count = adapter.getItemCount();
        // canScrollVertically(1) is false only at the bottom edge; with 20 items and askedAt 20,
        // scrolling does nothing until a page raises the count to, say, 40. A page that adds no
        // items leaves the count unchanged, so no further request is made.
        if (recyclerView.canScrollVertically(1) || count == askedAt) return;
        // Recorded before the call, so an onScrolled that runs during the callback sees this count
        // as already asked.
        askedAt = count;
        switch (kind) {
            case 1:
                ((GalleryAdapter) adapter).callback.onLoadMore();
                return;
            // The cast matches kind to the adapter type; a mismatched pair throws
            // ClassCastException.
            default:
                ((ImagesAdapter) adapter).loadMoreListener.onLoadMore();
        }
    }
}
