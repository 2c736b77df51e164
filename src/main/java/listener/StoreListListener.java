package listener;

import org.json.JSONObject;

import app.api.ItemListener;
import app.api.PagedListLoader;
import net.velnebex.passport.android.view.fragment.intro.IntroStoreFollowFragment;

/**
 * Answer to a store list request of the onboarding store follow page: kind 0 the followed stores,
 * kind 1 the stores near the member. A failed or ended load counts as an empty list.
 */
public final class StoreListListener implements ItemListener {

    public final IntroStoreFollowFragment fragment;
    public final int kind;

    public StoreListListener(IntroStoreFollowFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    private void handle(boolean success) {
        if (kind == 0) {
            IntroStoreFollowFragment.handleFollowStoreItem(fragment, success);
        } else {
            fragment.showOverlay(false);
            IntroStoreFollowFragment.handleNearlyStoreItem(fragment, success);
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        handle(true);
    }

    @Override
    public void onLoadFailed(PagedListLoader loader) {
        handle(false);
    }

    public void onFinish() {
        handle(false);
    }

}
