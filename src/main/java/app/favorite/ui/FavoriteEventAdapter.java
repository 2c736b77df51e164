/*
 * Shows a list of favorite events in a RecyclerView and routes user actions from each row. Rows
 * are built once in onCreateViewHolder and refilled in onBindViewHolder with the store name, event
 * name, a resized thumbnail, an action button and, when the event has a detail link, a row click
 * handler. submitIfOnline checks connectivity before handing an event id to the presenter, and
 * offers a retry dialog instead when offline. There is no constructor setting the public fields,
 * so context, items, presenter and dataSource must be assigned before the adapter is used.
 */
package app.favorite.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.api.ServerListRequest;
import app.barcode.ItemNavigationCallback;
import app.callback3.CallbackDispatcher;
import app.image.ImageLoader;
import app.url.UrlBuilder;

import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.favorite.FavoriteEvent;
import net.velnebex.passport.android.view.fragment.favorite.FavoriteEventCallbacks;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public final class FavoriteEventAdapter extends BaseRecyclerAdapter {
    public Context context;
    /**
     * Holds FavoriteEvent objects; each bind casts the element at the given position.
     */
    public List items;
    public FavoriteEventCallbacks fragment;
    public static int sPosition = -1;
    public FavoriteEvent selectedEvent;
    public ServerListRequest presenter;
    public CallbackDispatcher dataSource;
    public ItemNavigationCallback tracker;

    /**
     * The close button gets no listener, so pressing it only dismisses the dialog.
     */
    public static void showErrorDialog(FavoriteEventAdapter adapter, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context)
                .setTitle(title).setMessage(message);
        CommonUtils.showPositiveDialog(adapter.context, R.string.dialog_button_close, builder,null);
    }

    /**
     * With no network, getActiveNetworkInfo returns null, hence the null check. When offline, the
     * positive button passes the id to OfflineRetryClickListener with mode 1.
     */
    public final void submitIfOnline(String id) {
        Context context = this.context;
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        boolean isOnline = (ni != null) && ni.isConnected();

        if(isOnline) {
            CallbackDispatcher dataSource = this.dataSource;
            // Reached only when a network is connected; the id and dataSource go straight to the
            // presenter.
            presenter.sendFavoriteEvent(id, false, dataSource);
        } else {
            new AlertDialog.Builder(this.context).setTitle(R.string.request_failed_message)
                    .setMessage(R.string.network_error_retry_message)
                    .setPositiveButton(R.string.dialog_button_retry, new OfflineRetryClickListener(1, this, id))
                    .setNegativeButton(R.string.dialog_button_close, null)
                    .show();
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        EventViewHolder holder = (EventViewHolder)viewHolder;
        holder.titleView.setText(((FavoriteEvent)(this.items.get(position))).getStoreName());
        String title = ((FavoriteEvent)(this.items.get(position))).getEventName();
        holder.subtitleView.setText(title);

        String imageUrl = ((FavoriteEvent)(this.items.get(position))).getEventImgUrl();
        // TextUtils.isEmpty covers both null and empty URLs, and either one skips loading.
        if (!TextUtils.isEmpty(imageUrl)) {
            holder.progressBar.setVisibility(View.VISIBLE);
            // Adds the query parameter im=Resize,width=160 to the event image URL; the progress
            // bar is shown before loading and handed, with the image view, to BitmapLoadCallback
            // in mode 1.
            imageUrl = UrlBuilder.addParameter(((FavoriteEvent)(this.items.get(position))).getEventImgUrl(), "im", "Resize,width=160");
            ImageView view = holder.imageView;
            ProgressBar progressBar = holder.progressBar;
            BitmapLoadCallback callback = new BitmapLoadCallback(view, progressBar, 1);
            ImageLoader.loadInto(this.context, imageUrl, null, view, null, callback, true);
        } else {
            // A recycled holder may still show another row's image, so the image is cleared and
            // the spinner hidden.
            holder.progressBar.setVisibility(View.GONE);
            holder.imageView.setImageDrawable(null);
        }

        String string = ((FavoriteEvent)(this.items.get(position))).getEventId();
        FavoriteEvent tag = (FavoriteEvent)(this.items.get(position));
        // The listener captures this event and its id, in mode 1, for the action button.
        ActionClickListener listener = new ActionClickListener(this, tag, string, 1);
        holder.actionButton.setOnClickListener(listener);
        String eventDetailUrl = ((FavoriteEvent)(this.items.get(position))).getEventDetailUrl();
        // Without a detail URL the row gets no click handler; setting null also removes one left
        // by an earlier bind of this holder.
        if (!TextUtils.isEmpty(eventDetailUrl)) {
            FavoriteClickListener clickListener = new FavoriteClickListener(this, position, 2);
            holder.container.setOnClickListener(clickListener);
        } else {
            holder.container.setOnClickListener(null);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the layout params come from it.
        View view = LayoutInflater.from(this.context).inflate(R.layout.cell_favorite_event, viewGroup, false);
        EventViewHolder holder = new EventViewHolder(view);
        holder.titleView = view.findViewById(R.id.favorite_event_title);
        holder.subtitleView = view.findViewById(R.id.favorite_event_subtitle);
        holder.imageView = view.findViewById(R.id.favorite_event_image);
        holder.progressBar = view.findViewById(R.id.favorite_event_progress);
        holder.actionButton = view.findViewById(R.id.favorite_event_action);
        holder.container = view.findViewById(R.id.favorite_event_container);
        return holder;
    }
}
