package dispatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiRequests;
import app.api.FinishListener;
import app.api.LoadListener;
import app.callback3.CallbackDispatcher;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.view.fragment.apple.AppleLinkFragment;
import net.velnebex.passport.android.view.fragment.google.GoogleLinkFragment;
import app.concurrent.NetUtilsKt;
import app.favorite.ui.CommonUtils;
import app.velvaza.ui.ProductItemHolder;
import app.velvaza.ui.ProductListAdapter;
import app.velvaza.ui.PageHistoryViewHolder;
import app.velvaza.ui.RecommendProductAdapter;
import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.velvaZa.PageHistoryProduct;

import org.json.JSONObject;

/**
 * Request callback whose kind fixes how owner and holder are read. Kind 5 follows a favourite
 * removal from the net store's page history (ProductListAdapter), kind 6 one from the seasonal
 * recommended products (RecommendProductAdapter).
 */
public final class FontResultDispatcher implements LoadListener {
    public final int kind;
    public final Object owner;
    public final Object holder;
    private final int position;

    public FontResultDispatcher(int kind, Object owner, Object holder) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.position = holder instanceof RecyclerView.ViewHolder ? ((RecyclerView.ViewHolder) holder).getAdapterPosition() : -1;
    }

    /**
     * The Apple / Google link form: owner is the AppleLinkFragment or GoogleLinkFragment that
     * sent the link request (kind 1 Apple, 2 Google). A linked account is read again
     * (CallbackDispatcher kinds 15 / 18), and both then end in completeAppleLink /
     * completeGoogleLink.
     */
    public FontResultDispatcher(Fragment linkFragment) {
        this.kind = linkFragment instanceof AppleLinkFragment ? 1 : 2;
        this.owner = linkFragment;
        this.holder = null;
        this.position = -1;
    }

    /** The Apple link is done: the progress goes and the link screen closes. */
    public static void completeAppleLink(FontResultDispatcher dispatcher) {
        AppleLinkFragment fragment = (AppleLinkFragment) dispatcher.owner;
        fragment.progressBar.setVisibility(View.GONE);
        finishLink(fragment);
    }

    /** The Google link is done: the progress goes and the link screen closes. */
    public static void completeGoogleLink(FontResultDispatcher dispatcher) {
        GoogleLinkFragment fragment = (GoogleLinkFragment) dispatcher.owner;
        fragment.progressBar.setVisibility(View.GONE);
        finishLink(fragment);
    }

    private static void finishLink(Fragment fragment) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().setResult(Activity.RESULT_OK);
            fragment.getActivity().finish();
        }
    }

    /** A failed link request: the progress goes and the linking error is shown. */
    private void linkFailed() {
        Fragment fragment = (Fragment) this.owner;
        View progress = this.kind == 1 ? ((AppleLinkFragment) fragment).progressBar : ((GoogleLinkFragment) fragment).progressBar;
        progress.setVisibility(View.GONE);
        AlertDialogFragment dialog = AlertDialogFragment.createForTarget(2, fragment, fragment.getString(R.string.link_failed_description));
        dialog.showFragment(fragment.getFragmentManager());
    }

    /**
     * Kinds 13 (Apple) and 15 (Google) read the account of a restored member (CallbackDispatcher kinds 17 / 20,
     * the owner); whatever the answer, the restore goes on to the holder's onFinish (kinds 16 / 19: the closing dialog).
     */
    private boolean restoreLoaded() {
        if (this.kind != 13 && this.kind != 15) {
            return false;
        }
        ((FinishListener) this.holder).onFinish();
        return true;
    }

    @Override
    public void onSuccess(JSONObject response) {
        NetUtilsKt.logCallerTrace();
        if (restoreLoaded()) {
            return;
        }
        switch (this.kind) {
            case 1:
            case 2: {
                // Apple / Google linked: the account is read again for the analytics.
                Fragment fragment = (Fragment) this.owner;
                new ApiRequests(fragment.getContext()).getAccountInfo(new CallbackDispatcher(this, this.kind == 1 ? 15 : 18), false);
                return;
            }
            case 5: {
                ProductListAdapter adapter = (ProductListAdapter) this.owner;
                PageHistoryViewHolder cell = (PageHistoryViewHolder) this.holder;
                ((PageHistoryProduct) adapter.items.get(this.position)).setFavoriteFlg(false);
                if (cell.getAdapterPosition() == this.position) {
                    cell.favoriteIcon.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.item_heart));
                }
                ((MainActivity) adapter.widestText).setOverlayVisible(false);
                return;
            }
            default: {
                RecommendProductAdapter adapter = (RecommendProductAdapter) this.owner;
                ProductItemHolder cell = (ProductItemHolder) this.holder;
                ((PageHistoryProduct) adapter.items.get(this.position)).setFavoriteFlg(false);
                if (cell.getAdapterPosition() == this.position) {
                    cell.favoriteIcon.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.item_heart));
                }
                adapter.activity.setOverlayVisible(false);
                return;
            }
        }
    }

    @Override
    public void onError2(int errorCode) {
        if (restoreLoaded()) {
            return;
        }
        if (this.kind == 1 || this.kind == 2) {
            linkFailed();
            return;
        }
        showFailure();
    }

    @Override
    public void onFailure2(String message) {
        if (restoreLoaded()) {
            return;
        }
        if (this.kind == 1 || this.kind == 2) {
            linkFailed();
            return;
        }
        showFailure();
    }

    private void showFailure() {
        NetUtilsKt.logCallerTrace();
        Context context;
        if (this.kind == 5) {
            ProductListAdapter adapter = (ProductListAdapter) this.owner;
            ((MainActivity) adapter.widestText).setOverlayVisible(false);
            context = adapter.context;
        } else {
            RecommendProductAdapter adapter = (RecommendProductAdapter) this.owner;
            adapter.activity.setOverlayVisible(false);
            context = adapter.context;
        }
        CommonUtils.showPositiveDialog(context, R.string.common_ok, new AlertDialog.Builder(context).setMessage(context.getString(R.string.api_error_message_failed)), null);
    }
}
