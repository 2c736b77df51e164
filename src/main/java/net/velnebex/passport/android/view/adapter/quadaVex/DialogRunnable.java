/*
 * Handles a favorite toggle made while offline. NewsFeedItemClickListener posts it 500 ms after
 * the tap with the adapter as target and the ProgressViewHolder as argument. It shows an OK dialog
 * with the request-failed title and the favorite-offline message. Then it undoes the change the
 * tap made to the item's flag and heart icon and enables the action view again.
 */
package net.velnebex.passport.android.view.adapter.quadaVex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import app.favorite.ui.CommonUtils;
import net.velnebex.passport.android.R;

public final class DialogRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final int position;

    public final Object argument;

    public DialogRunnable(Object target, int position, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 undoes an add: favorite goes back to false and the heart to empty. Kind 1 undoes
        // a removal: favorite goes back to true and the heart to filled.
        switch (kind) {
            case 0:
                MujiNewsFeedAdapter mujiNewsFeedAdapter = (MujiNewsFeedAdapter) target;
                Context context = mujiNewsFeedAdapter.context;
                // Without a context neither the dialog nor the rollback runs. The item keeps the
                // flag the tap set, and the action view stays disabled.
                if (context != null) {
                    // The OK button gets a null listener, so nothing is tied to dismissing the
                    // dialog; the rollback happens in this same call.
                    CommonUtils.showPositiveDialog(context, R.string.dialog_button_ok, new AlertDialog.Builder(context).setTitle(context.getString(R.string.request_failed_message)).setMessage(context.getString(R.string.favorite_offline_message)), (DialogInterface.OnClickListener) null);
                    ((ArticleItem) mujiNewsFeedAdapter.items.get(position)).article.setFavorite(false);
                    ProgressViewHolder progressViewHolder = (ProgressViewHolder) argument;
                    progressViewHolder.statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.item_heart));
                    progressViewHolder.actionView.setEnabled(true);
                    return;
                }
                return;
            case 1:
                // Same steps as kind 0 with the opposite favorite value and icon. The position
                // must still index an ArticleItem in adapter.items.
                MujiNewsFeedAdapter mujiNewsFeedAdapter2 = (MujiNewsFeedAdapter) target;
                Context context2 = mujiNewsFeedAdapter2.context;
                if (context2 != null) {
                    CommonUtils.showPositiveDialog(context2, R.string.dialog_button_ok, new AlertDialog.Builder(context2).setTitle(context2.getString(R.string.request_failed_message)).setMessage(context2.getString(R.string.favorite_offline_message)), (DialogInterface.OnClickListener) null);
                    ((ArticleItem) mujiNewsFeedAdapter2.items.get(position)).article.setFavorite(true);
                    ProgressViewHolder progressViewHolder2 = (ProgressViewHolder) argument;
                    progressViewHolder2.statusIcon.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.item_heart_filled));
                    progressViewHolder2.actionView.setEnabled(true);
                    return;
                }
                return;
            // Other kinds were a library's internal (R8-merged) posting; no app code builds them.
            default:
                return;
        }
    }
}
