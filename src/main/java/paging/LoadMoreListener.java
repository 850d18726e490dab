/*
 * Turns a scroll to the end of the images list into a request for the next page. It compares the
 * adapter's row count with the activity's full item list.
 */
package paging;

import bridavia.diasdasemana.presentation.images.ImagesActivity;

/**
 * ImagesActivity's load-more: ImagesAdapter's scroll listener asks it for the next page.
 */
public final class LoadMoreListener {
    public final int kind;
    public final ImagesActivity activity;

    public LoadMoreListener(ImagesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Shows the next page while items remain. Every page before the last is full, so the next
     * page follows from the rows shown: 12 rows of pageSize 6 give page 3.
     */
    public final void onLoadMore() {
        int shown = activity.adapter.getItemCount();
        // Once every item is shown, further scrolling does nothing.
        if (shown < activity.items.size()) {
            activity.showPage(shown / activity.adapter.pageSize + 1);
        }
    }
}
