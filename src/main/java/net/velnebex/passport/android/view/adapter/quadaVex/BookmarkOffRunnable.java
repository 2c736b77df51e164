/*
 * Rolls back a failed attempt to add a news favorite, BookmarkRequestCallback's kind 0 path. It
 * sets the item at the stored position to not favorite, shows the empty heart and enables the
 * action view again. It is posted 500 ms late, from onFailure2 and from onError2 except when the
 * error code is 301.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import androidx.core.content.ContextCompat;
import net.velnebex.passport.android.R;

public final class BookmarkOffRunnable implements Runnable {

    public final int kind;

    public final BookmarkRequestCallback listener;

    public final int position;

    public final ProgressViewHolder holder;

    public BookmarkOffRunnable(BookmarkRequestCallback bookmarkRequestCallback, int position, ProgressViewHolder progressViewHolder, int kind) {
        this.kind = kind;
        this.listener = bookmarkRequestCallback;
        this.position = position;
        this.holder = progressViewHolder;
    }

    @Override
    public final void run() {
        // Kind 1 comes from onError2 and kind 0 from onFailure2. Both branches are identical, so
        // the kind never changes what happens.
        switch (kind) {
            case 0:
                // The position is read when the runnable runs, not when it was posted, so
                // adapter.items must not have shifted in the 500 ms between.
                MujiNewsFeedAdapter mujiNewsFeedAdapter = this.listener.adapter;
                ((ArticleItem) mujiNewsFeedAdapter.items.get(this.position)).article.setFavorite(false);
                ProgressViewHolder progressViewHolder = this.holder;
                progressViewHolder.statusIcon.setImageDrawable(ContextCompat.getDrawable(mujiNewsFeedAdapter.context, R.drawable.item_heart));
                progressViewHolder.actionView.setEnabled(true);
                return;
            default:
                MujiNewsFeedAdapter mujiNewsFeedAdapter2 = this.listener.adapter;
                ((ArticleItem) mujiNewsFeedAdapter2.items.get(this.position)).article.setFavorite(false);
                ProgressViewHolder progressViewHolder2 = this.holder;
                progressViewHolder2.statusIcon.setImageDrawable(ContextCompat.getDrawable(mujiNewsFeedAdapter2.context, R.drawable.item_heart));
                progressViewHolder2.actionView.setEnabled(true);
                return;
        }
    }
}
