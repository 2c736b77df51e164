package app.handler2;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.util.List;

import analytics.AnalyticsTracker;
import app.api.LoadListener;
import app.concurrent.NetUtilsKt;
import app.favorite.ui.CommonUtils;
import app.handler3.PassportUtils;
import app.logging.screen.AnalyticsParams;
import app.net2.BitmapCallback;
import app.velvaza.ui.GridItemHolder;
import app.velvaza.ui.NewProductAdapter;
import app.velvaza.ui.NewProductViewHolder;
import app.velvaza.ui.RecommendAdapter;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.velvaZa.NewProduct;
import net.velnebex.passport.android.model.velvaZa.Recommended;
import net.velnebex.passport.android.view.activity.WebViewActivity;

import org.json.JSONObject;

/**
 * One callback type for several lists; kind selects the role and how owner, target and extra are
 * read. Kinds 3 and 6 to 8 fit a loaded image into a list cell (owner the adapter, target the
 * image view, extra its progress view). Kinds 4 and 5 follow a favourite removal of the net store's
 * new products and ranking grids (owner the adapter, target the cell holder, extra the JAN code).
 * Kind 40 is the payment SDK's analytics sender (app.auth.AuthHolder.dispatcher: target the
 * kind-12 ClientCallbackHolder, extra the coroutine context the logs are posted on).
 * Kind 25 follows a shop a link named and opens its page (owner the main screen, target the shop code).
 */
public final class TaskDispatcher implements LoadListener, BitmapCallback {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object extra;
    public final boolean flag;

    public TaskDispatcher(Object owner, Object target, Object extra, int kind, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.extra = extra;
        this.flag = flag;
    }

    /** Kind 40: a screen or action event of the SDK screens, posted through the SDK tracker. */
    public void logMessage(AnalyticsParams event) {
        AnalyticsTracker.instance.logEvent(event);
    }

    @Override
    public void onBitmap(Bitmap bitmap) {
        ((View) this.extra).setVisibility(View.GONE);
        if (bitmap == null) {
            return;
        }
        ImageView imageView = (ImageView) this.target;
        Context context = imageView.getContext();
        int screenWidth = PassportUtils.getScreenSize(context).x;
        int width;
        switch (this.kind) {
            case 3:
                // Half the screen less the item padding; a square or taller image is cut to 0.62
                // of the width, as the cache-hit path of FeatureAdapter does.
                width = (screenWidth / 2) - context.getResources().getDimensionPixelSize(R.dimen.featured_products_list_item_padding);
                break;
            case 6:
                width = screenWidth - (context.getResources().getDimensionPixelSize(R.dimen.default_margin) * 2);
                break;
            case 7:
                width = screenWidth;
                break;
            default:
                width = screenWidth - (context.getResources().getDimensionPixelSize(R.dimen.home_contents_horizontal_margin) * 2);
                break;
        }
        int height = (bitmap.getHeight() * width) / bitmap.getWidth();
        if (this.kind == 3 && height >= width) {
            height = (int) (width * 0.62d);
        }
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true));
    }

    @Override
    public void onSuccess(JSONObject response) {
        NetUtilsKt.logCallerTrace();
        if (this.kind == 25) {
            // The shop a link followed (TopFragment.openLinkTarget: owner the main screen, target the shop code)
            // opens its page.
            Context context = (Context) this.owner;
            context.startActivity(WebViewActivity.createShopDetailIntent(context, (String) this.target, null));
            return;
        }
        String janCode = (String) this.extra;
        switch (this.kind) {
            case 4: {
                NewProductAdapter adapter = (NewProductAdapter) this.owner;
                NewProductViewHolder holder = (NewProductViewHolder) this.target;
                int position = holder.getAdapterPosition();
                // The cell's favourite mark goes once none of its SKUs is a favourite any more.
                if (position != -1 && removeCode(adapter.map, position, janCode)) {
                    ((NewProduct) adapter.products.get(position)).setFavoriteFlg(false);
                    holder.thumbnailBadge.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.ic_fav_btn));
                }
                adapter.activity.setOverlayVisible(false);
                return;
            }
            default: {
                RecommendAdapter adapter = (RecommendAdapter) this.owner;
                GridItemHolder holder = (GridItemHolder) this.target;
                int position = holder.getAdapterPosition();
                if (position != -1 && removeCode(adapter.cache, position, janCode)) {
                    ((Recommended) adapter.items.get(position)).setFavoriteFlg(false);
                    holder.favoriteIcon.setImageDrawable(ContextCompat.getDrawable(adapter.context, R.drawable.item_heart));
                }
                adapter.activity.setOverlayVisible(false);
                return;
            }
        }
    }

    @Override
    public void onError2(int errorCode) {
        showFailure();
    }

    @Override
    public void onFailure2(String message) {
        showFailure();
    }

    /** Removes the code from the position's list; true when the list is then empty. */
    private static boolean removeCode(java.util.Map cache, int position, String janCode) {
        List codes = (List) cache.get(position);
        if (codes != null) {
            codes.remove(janCode);
        }
        return codes == null || codes.isEmpty();
    }

    /** The overlay goes, and the generic favourite error is shown. */
    private void showFailure() {
        NetUtilsKt.logCallerTrace();
        if (this.kind == 25) {
            return;
        }
        Context context;
        if (this.owner instanceof NewProductAdapter) {
            NewProductAdapter adapter = (NewProductAdapter) this.owner;
            adapter.activity.setOverlayVisible(false);
            context = adapter.context;
        } else {
            RecommendAdapter adapter = (RecommendAdapter) this.owner;
            adapter.activity.setOverlayVisible(false);
            context = adapter.context;
        }
        CommonUtils.showPositiveDialog(context, R.string.common_ok, new AlertDialog.Builder(context).setMessage(context.getString(R.string.api_error_message_failed)), null);
    }
}
