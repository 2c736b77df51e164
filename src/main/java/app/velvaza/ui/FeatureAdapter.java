/*
 * Binds a list of Feature records into cards that each show an optional image and an optional
 * title. When a card's record has a link, the card gets a click handler that carries a tracking
 * label. onCreateViewHolder inflates the card layout and caches its four child views in a
 * FeatureViewHolder, and onBindViewHolder fills them for one position. The caller must set
 * context, features and the label fields before the RecyclerView asks for items, because
 * getItemCount and every bind read them directly.
 */
package app.velvaza.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.barcode.ItemNavigationCallback;
import app.favorite.ui.ClickDispatcher;
import app.handler3.PassportUtils;
import app.dispatch2.CallbackDispatcher;
import app.handler2.TaskDispatcher;
import app.net2.CacheCategory;
import app.url.UrlBuilder;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.velvaZa.Feature;

import androidx.recyclerview.widget.RecyclerView;

public final class FeatureAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Feature> features;
    public ItemNavigationCallback listener;
    /**
     * Position of this list within its parent list. It supplies the first number in each card's
     * tracking label.
     */
    public int pageOffset;
    public String listTitle;
    /**
     * When true, the label's list number is pageOffset + 2 instead of pageOffset + 1.
     */
    public boolean showIndex;

    @Override
    public final int getItemCount() {
        return this.features.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int i) {
        String format;
        FeatureViewHolder featureViewHolder = (FeatureViewHolder) baseViewHolder;
        Context context = this.context;
        if (!TextUtils.isEmpty(this.features.get(i).getImageUrl())) {
            featureViewHolder.image.setVisibility(0);
            // Appends a resize parameter to the image URL. The same resized URL is used for both
            // the direct lookup and the loadInto call below.
            String imageUrl = UrlBuilder.appendParameter(this.features.get(i).getImageUrl(), "im", "Resize,width=400");
            // A non-null bitmap is drawn at once. A null result leaves the image cleared and a
            // spinner showing while loadInto below runs.
            Bitmap loadBitmap = CallbackDispatcher.loadBitmap(context, imageUrl, -1, CacheCategory.IMAGE);
            ProgressBar progressBar = featureViewHolder.progress;
            if (loadBitmap != null) {
                progressBar.setVisibility(8);
                // The target width is half the screen, to fit the two-column grid, minus the item
                // padding. For example, a 1080 px screen with 20 px padding gives 520 px.
                int dimensionPixelSize = (PassportUtils.getScreenSize(context).x / 2) - context.getResources().getDimensionPixelSize(R.dimen.featured_products_list_item_padding);
                // The height keeps the bitmap's aspect ratio at that width. For example, an
                // 800x600 bitmap gives 600*520/800 = 390, with integer division truncating.
                int height = (loadBitmap.getHeight() * dimensionPixelSize) / loadBitmap.getWidth();
                // Square or tall images are capped. A 400x800 bitmap would give 1040, which is at
                // least 520, so the height becomes (int)(520*0.62) = 322.
                if (height >= dimensionPixelSize) {
                    height = (int) (dimensionPixelSize * 0.62d);
                }
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(loadBitmap, dimensionPixelSize, height, true);
                ImageView cachedImageView = featureViewHolder.image;
                ViewGroup.LayoutParams layoutParams = cachedImageView.getLayoutParams();
                // The view's layout height is set to the computed height, so the card matches the
                // scaled bitmap rather than the layout's default.
                layoutParams.height = height;
                cachedImageView.setLayoutParams(layoutParams);
                cachedImageView.setImageBitmap(createScaledBitmap);
            } else {
                featureViewHolder.image.setImageDrawable(null);
                progressBar.setVisibility(0);
            }
            ImageView imageView = featureViewHolder.image;
            // The load is started whether or not a bitmap was found. Its callback gets this
            // adapter, the image view and the spinner.
            TaskDispatcher loadCallback = new TaskDispatcher(this, imageView, progressBar, 3, false);
            CallbackDispatcher.loadInto(this.context, imageUrl, null, imageView, null, loadCallback, true);
        } else {
            // Without an image URL, the recycled view is cleared so it does not keep a previous
            // item's picture. The view stays visible but empty.
            featureViewHolder.image.setImageDrawable(null);
            featureViewHolder.image.setVisibility(0);
            featureViewHolder.progress.setVisibility(8);
        }
        if (!TextUtils.isEmpty(this.features.get(i).getTitle())) {
            featureViewHolder.title.setText(this.features.get(i).getTitle());
            featureViewHolder.title.setVisibility(0);
        } else {
            featureViewHolder.title.setVisibility(8);
        }
        if (!TextUtils.isEmpty(this.features.get(i).getLinkUrl())) {
            if (this.showIndex) {
                // Label numbers are 1-based. With showIndex true, pageOffset 0 and i 3, the
                // arguments are 2 and 4, followed by the list title.
                format = context.getString(R.string.onetop_you_get_it, Integer.valueOf(this.pageOffset + 2), Integer.valueOf(i + 1), this.listTitle);
            } else {
                format = context.getString(R.string.onetop_you_get_it, Integer.valueOf(this.pageOffset + 1), Integer.valueOf(i + 1), this.listTitle);
            }
            // The label is appended as a query parameter whose name is read from a string
            // resource. The resulting URL is what the click handler receives.
            String linkUrl = UrlBuilder.appendParameter(this.features.get(i).getLinkUrl(), context.getString(R.string.google_analytics), format);
            featureViewHolder.container.setOnClickListener(new ClickDispatcher(3, this, linkUrl));
        } else {
            // Clearing the listener stops a recycled card from keeping a previous item's link.
            featureViewHolder.container.setOnClickListener(null);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the item view itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.featured_products_list_item, viewGroup, false);
        FeatureViewHolder featureViewHolder = new FeatureViewHolder(inflate);
        featureViewHolder.container = (ConstraintLayout) inflate.findViewById(R.id.container);
        featureViewHolder.image = (ImageView) inflate.findViewById(R.id.image);
        featureViewHolder.progress = (ProgressBar) inflate.findViewById(R.id.progressBar);
        featureViewHolder.title = (TextView) inflate.findViewById(R.id.title);
        return featureViewHolder;
    }
}
