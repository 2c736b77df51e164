/*
 * Rolls back a failed attempt to remove a news favorite, BookmarkRequestCallback's kind 2 path. It
 * sets the item at the stored position back to favorite, shows the filled heart and enables the
 * action view again. It is posted 500 ms late, from onFailure2 and from onError2 except when the
 * error code is 301.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import androidx.core.content.ContextCompat;
import net.velnebex.passport.android.R;

public final class BookmarkOnRetryRunnable implements Runnable {

    public final int kind;

    public final BookmarkRequestCallback listener;

    public final int position;

    public final ProgressViewHolder holder;

    public BookmarkOnRetryRunnable(BookmarkRequestCallback bookmarkRequestCallback, int position, ProgressViewHolder progressViewHolder, int kind) {
        this.kind = kind;
        this.listener = bookmarkRequestCallback;
        this.position = position;
        this.holder = progressViewHolder;
    }

    @Override
    public final void run() {
        // Both branches do the same work; kind only records the caller, 1 for onError2 and 0 for
        // onFailure2.
        switch (kind) {
            case 0:
                // A stale position, or a non-ArticleItem at that index, makes the get or the cast
                // throw when the runnable runs.
                MujiNewsFeedAdapter mujiNewsFeedAdapter = this.listener.adapter;
                ((ArticleItem) mujiNewsFeedAdapter.items.get(this.position)).article.setFavorite(true);
                ProgressViewHolder progressViewHolder = this.holder;
                progressViewHolder.statusIcon.setImageDrawable(ContextCompat.getDrawable(mujiNewsFeedAdapter.context, R.drawable.item_heart_filled));
                progressViewHolder.actionView.setEnabled(true);
                return;
            default:
                MujiNewsFeedAdapter mujiNewsFeedAdapter2 = this.listener.adapter;
                ((ArticleItem) mujiNewsFeedAdapter2.items.get(this.position)).article.setFavorite(true);
                ProgressViewHolder progressViewHolder2 = this.holder;
                progressViewHolder2.statusIcon.setImageDrawable(ContextCompat.getDrawable(mujiNewsFeedAdapter2.context, R.drawable.item_heart_filled));
                progressViewHolder2.actionView.setEnabled(true);
                return;
        }
    }
}
