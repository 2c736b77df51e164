/*
 * Timer task that either forwards work to a Handler or starts a product keyword search, depending
 * on kind. For 0, payload is a Handler and a DispatchRunnable wrapping this task is posted to it.
 * For 1 and any other kind, target leads to a MujiBaseFragment and payload is the keyword. The
 * search results go to that fragment's searchResultListener.
 */
package app.velvaza.ui;

import android.content.Context;
import android.os.Handler;

import java.util.TimerTask;

import app.api.ApiRequests;
import app.barcode.DispatchRunnable;
import holder.FragmentHolder;
import app.fragment.listener.SearchCallbackListener;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;

public final class ScheduledTask extends TimerTask {
    /**
     * 0 posts to a handler, 1 reaches the fragment through a FragmentHolder, other values through
     * a SearchCallbackListener.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ScheduledTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        // run is called on the Timer's own thread, which is why kind 0 posts to the handler
        // instead of doing the work here.
        switch (kind) {
            case 0: {
                // hand the work over to the handler's thread
                DispatchRunnable runnable = new DispatchRunnable(this, 3);
                ((Handler) payload).post(runnable);
                return;
            }

            case 1: {
                // search with the payload as keyword while the fragment is attached
                FragmentHolder fragmentHolder = (FragmentHolder) target;
                if (((MujiBaseFragment) fragmentHolder.owner).getContext() != null) {
                    MujiBaseFragment fragment = ((MujiBaseFragment) fragmentHolder.owner);
                    Context context = fragment.getContext();
                    // Every run replaces the fragment's keywordSearchRequest with a fresh ApiRequests.
                    fragment.keywordSearchRequest = new ApiRequests(context);
                    // The scope argument is "all" in both search branches; a fragment without a
                    // context gets no request.
                    fragment.keywordSearchRequest.searchProducts(fragment.searchResultListener, (String) payload, "all");
                }
                return;
            }

            default: {
                // search with the payload as keyword while the fragment is attached
                SearchCallbackListener scListener = (SearchCallbackListener) target;
                if (scListener.fragment.getContext() != null) {
                    MujiBaseFragment fragment = scListener.fragment;
                    Context context = fragment.getContext();
                    fragment.keywordSearchRequest = new ApiRequests(context);
                    fragment.keywordSearchRequest.searchProducts(fragment.searchResultListener, (String) payload, "all");
                }
                return;
            }
        }
    }
}
