/*
 * Receives the result of a favorite add or remove request started by NewsFeedItemClickListener and
 * returns the item's button to a usable state. The kind picks the case: 0 adds a news favorite, 1
 * adds an event favorite, 2 removes a news favorite, 3 removes an event favorite. Success only
 * enables the action view and hides the progress indicator. An error or failure also posts a
 * runnable 500 ms later; for kinds 0 to 2 that runnable reverts the favorite flag and heart icon
 * that the click already changed.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import android.os.Handler;

import org.json.JSONObject;

import app.api.LoadListener;
import app.concurrent.NetUtilsKt;

public final class BookmarkRequestCallback implements LoadListener {

    public final int kind;

    public final MujiNewsFeedAdapter adapter;

    public final ProgressViewHolder holder;

    /**
     * Index into adapter.items. It is handed on to the posted runnables, which read the item at
     * that index only when they run.
     */
    public final int position;

    public BookmarkRequestCallback(MujiNewsFeedAdapter mujiNewsFeedAdapter, ProgressViewHolder progressViewHolder, int position, int kind) {
        this.kind = kind;
        this.adapter = mujiNewsFeedAdapter;
        this.holder = progressViewHolder;
        this.position = position;
    }

    @Override
    public final void onError2(int errorCode) {
        int kind = this.kind;
        MujiNewsFeedAdapter mujiNewsFeedAdapter = this.adapter;
        // For kinds 0 and 2, an errorCode of 301 only enables the action view and keeps the
        // changed favorite state; any other code posts the rollback with runnable kind 1. Kinds 1
        // and 3 post their runnable whatever the code is. Every branch hides the progress
        // indicator that the click showed.
        switch (kind) {
            case 0:
                NetUtilsKt.logCallerTrace();
                ProgressViewHolder progressViewHolder = this.holder;
                if (errorCode == 301) {
                    progressViewHolder.actionView.setEnabled(true);
                } else {
                    new Handler().postDelayed(new BookmarkOffRunnable(this, this.position, progressViewHolder, 1), 500);
                }
                mujiNewsFeedAdapter.recommendationListener.hideProgress();
                return;
            case 1:
                NetUtilsKt.logCallerTrace();
                new Handler().postDelayed(new BookmarkOffRetryRunnable(this, this.position, this.holder, 1), 500);
                mujiNewsFeedAdapter.recommendationListener.hideProgress();
                return;
            case 2:
                NetUtilsKt.logCallerTrace();
                ProgressViewHolder progressViewHolder2 = this.holder;
                if (errorCode == 301) {
                    progressViewHolder2.actionView.setEnabled(true);
                } else {
                    new Handler().postDelayed(new BookmarkOnRetryRunnable(this, this.position, progressViewHolder2, 1), 500);
                }
                mujiNewsFeedAdapter.recommendationListener.hideProgress();
                return;
            default:
                NetUtilsKt.logCallerTrace();
                // Kind 3 hands off to ImageUpdateTask, here with kind 0 and from onFailure2 with
                // kind 1; the other kinds use the opposite numbers.
                new Handler().postDelayed(new ImageUpdateTask(this, this.position, this.holder, 0), 500);
                mujiNewsFeedAdapter.recommendationListener.hideProgress();
                return;
        }
    }

    @Override
    public final void onSuccess(JSONObject object) {
        // All four kinds act the same on success. The favorite state the click set is kept, and
        // only the action view and progress indicator are reset.
        switch (this.kind) {
            case 0:
                NetUtilsKt.logCallerTrace();
                this.holder.actionView.setEnabled(true);
                this.adapter.recommendationListener.hideProgress();
                return;
            case 1:
                NetUtilsKt.logCallerTrace();
                this.holder.actionView.setEnabled(true);
                this.adapter.recommendationListener.hideProgress();
                return;
            case 2:
                NetUtilsKt.logCallerTrace();
                this.holder.actionView.setEnabled(true);
                this.adapter.recommendationListener.hideProgress();
                return;
            default:
                NetUtilsKt.logCallerTrace();
                this.holder.actionView.setEnabled(true);
                this.adapter.recommendationListener.hideProgress();
                return;
        }
    }

    @Override
    public final void onFailure2(String message) {
        // Unlike onError2, a failure has no code to test, so every kind posts its runnable, with
        // runnable kind 0, 500 ms later.
        switch (this.kind) {
            case 0:
                NetUtilsKt.logCallerTrace();
                new Handler().postDelayed(new BookmarkOffRunnable(this, this.position, this.holder, 0), 500);
                this.adapter.recommendationListener.hideProgress();
                return;
            case 1:
                NetUtilsKt.logCallerTrace();
                new Handler().postDelayed(new BookmarkOffRetryRunnable(this, this.position, this.holder, 0), 500);
                this.adapter.recommendationListener.hideProgress();
                return;
            case 2:
                NetUtilsKt.logCallerTrace();
                new Handler().postDelayed(new BookmarkOnRetryRunnable(this, this.position, this.holder, 0), 500);
                this.adapter.recommendationListener.hideProgress();
                return;
            default:
                NetUtilsKt.logCallerTrace();
                new Handler().postDelayed(new ImageUpdateTask(this, this.position, this.holder, 1), 500);
                this.adapter.recommendationListener.hideProgress();
                return;
        }
    }
}
