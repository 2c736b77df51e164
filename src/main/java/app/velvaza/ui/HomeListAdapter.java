/*
 * Feeds one RecyclerView with one of four row kinds, chosen once by the viewType field: titled
 * links (0), delivery entries (1), seasonal image cards (2), or check-in history stamps (any other
 * value; the list-and-type constructor sets 3). onCreateViewHolder ignores its viewType argument
 * and inflates the layout for the field's kind. onBindViewHolder casts both the holder and the
 * untyped items list by the same field, so the list's element class must match it. Images are
 * requested through CallbackDispatcher.loadInto, and the image card kind first checks the cache
 * with loadBitmap so that a cached bitmap shows at once. The static applyRandomTilt takes an
 * adapter only to reach its context.
 */
package app.velvaza.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import app.callback2.CheckinImageCallback;
import app.dispatch2.CallbackDispatcher;
import app.favorite.ui.ClickDispatcher;
import app.favorite.ui.FavoriteClickListener;
import app.handler2.TaskDispatcher;
import app.handler3.PassportUtils;
import app.home.list.ImageCardViewHolder;
import app.concurrent.NetUtilsKt;
import app.net2.CacheCategory;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.CheckinHistory;
import net.velnebex.passport.android.model.Delivery;
import net.velnebex.passport.android.model.velvaZa.VelvaZaLayoutList;
import net.velnebex.passport.android.model.search.SeasonalRecommendation;
import shopsearch.listeners.SearchResultType;
import shopview.ShopColor;
import shopview.ShopIconViewHolder;
import delivery.DeliveryViewHolder;
import app.url.UrlBuilder;
import androidx.recyclerview.widget.RecyclerView;

public final class HomeListAdapter extends RecyclerView.Adapter {
    /**
     * Needed by every kind except image-card inflation; the viewType-only constructor leaves it
     * null until a caller assigns it.
     */
    public Context context;
    /**
     * Selects the row kind for the whole adapter; getItemViewType is not overridden, so every row
     * has the same kind.
     */
    public final int viewType;
    /**
     * Untyped list whose elements must match viewType: VelvaZaLayoutList, Delivery,
     * SeasonalRecommendation or CheckinHistory.
     */
    public List items;
    /**
     * Only the check-in kind reads it, casting it to SearchResultType and comparing it with
     * CheckIn to choose between the shop name and the place name.
     */
    public Object sourceType;

    /**
     * Builds a check-in history adapter: viewType 3 falls to the default branch of every switch.
     */
    public HomeListAdapter(Context context, List list, SearchResultType searchResultType) {
        this.viewType = 3;
        this.context = context;
        this.items = list;
        this.sourceType = searchResultType;
    }

    /**
     * Sets only the kind; context and items stay null until assigned through the public fields,
     * and every kind but 2 reads items without a null check.
     */
    public HomeListAdapter(int viewType) {
        this.viewType = viewType;
    }

    // Tilt, transparency and tint are derived pseudo-randomly from the given position.
    public static void applyRandomTilt(HomeListAdapter homeListAdapter, AppCompatImageView appCompatImageView, Bitmap bitmap, int i) {
        // The multiplication may overflow int; masking off the sign bit keeps seed non-negative,
        // so every % below yields a non-negative value. For i = 0, seed is 12345.
        int seed = ((i * 1103515245) + 12345) & Integer.MAX_VALUE;
        Context context = homeListAdapter.context;
        int frameWidth = context.getResources().getDimensionPixelSize(R.dimen.polaroid_default_width);
        int frameHeight = context.getResources().getDimensionPixelSize(R.dimen.polaroid_default_height);
        // The image takes 76% of the frame width and keeps its aspect ratio in height; a 200 px
        // frame and a 400x300 bitmap give 152x114. The bitmap width must be non-zero.
        int scaledWidth = (int) (frameWidth * 0.76d);
        int scaledHeight = (bitmap.getHeight() * scaledWidth) / bitmap.getWidth();
        appCompatImageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true));
        Matrix matrix = new Matrix();
        // The translation centres the scaled image in the frame; the rotation is pre-applied, so
        // it turns the image about its own centre before that shift.
        matrix.postTranslate((frameWidth - scaledWidth) / 2, (frameHeight - scaledHeight) / 2);
        // seed % 2000 - 1000 lies in -1000..999 and is scaled to about -1..1 before the two
        // constant factors; seed 12345 gives -0.655, a rotation of roughly -14.7 degrees.
        matrix.preRotate((float) (((float) (((seed % 2000) - 1000) / 1000.0d)) * 0.39269908169872414d * 57.29577951308232d), scaledWidth / 2, scaledHeight / 2);
        appCompatImageView.setScaleType(ImageView.ScaleType.MATRIX);
        appCompatImageView.setImageMatrix(matrix);
        // Alpha drops by up to half: seed % 500 is 0..499, so the factor runs from 0.501 to 1.0;
        // seed 12345 gives 0.655 and alpha 167.
        appCompatImageView.setImageAlpha((int) (((float) (1.0d - ((seed % 500) / 1000.0d))) * 255.0f));
        String seedText = String.valueOf(seed);
        // The last decimal digit of seed picks the tint: 1 green, 2 blue, 3 orange, 4 light blue,
        // 5 yellow, any other digit purple; seed 12345 ends in 5, so it is yellow.
        int lastDigit = Integer.valueOf(seedText.substring(seedText.length() - 1, seedText.length())).intValue();
        appCompatImageView.setColorFilter(Color.parseColor(lastDigit != 1 ? lastDigit != 2 ? lastDigit != 3 ? lastDigit != 4 ? lastDigit != 5 ? ShopColor.PURPLE.getColor() : ShopColor.YELLOW.getColor() : ShopColor.LIGHT_BLUE.getColor() : ShopColor.ORANGE.getColor() : ShopColor.BLUE.getColor() : ShopColor.GREEN.getColor()));
    }

    @Override
    public int getItemCount() {
        // Only kind 2 tolerates a null list, reporting zero rows; the other branches are identical
        // and need items to be set.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                List list = this.items;
                if (list != null) {
                    return list.size();
                }
                return 0;
            default:
                return this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.viewType) {
            case 0:
                TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
                List<VelvaZaLayoutList> titleList = this.items;
                // An empty text hides the title instead of leaving a blank line.
                if (TextUtils.isEmpty(titleList.get(i).getText())) {
                    titleViewHolder.title.setVisibility(8);
                } else {
                    titleViewHolder.title.setText(titleList.get(i).getText());
                    titleViewHolder.title.setVisibility(0);
                }
                // The listener is cleared when there is no URL, so a recycled holder does not keep
                // the previous row's click target.
                if (TextUtils.isEmpty(titleList.get(i).getUrl())) {
                    titleViewHolder.container.setOnClickListener(null);
                    return;
                }
                titleViewHolder.container.setOnClickListener(new ClickDispatcher(5, this, titleList.get(i).getUrl()));
                return;
            case 1:
                DeliveryViewHolder deliveryViewHolder = (DeliveryViewHolder) viewHolder;
                List<Delivery> deliveryList = this.items;
                String imageUrl = deliveryList.get(i).getImageUrl();
                // Only non-empty URLs get the resize parameter; an empty one reaches loadInto
                // unchanged.
                if (!TextUtils.isEmpty(imageUrl)) {
                    imageUrl = UrlBuilder.addQueryParameter(imageUrl, "im", "Resize,width=160");
                }
                // Unlike the image card and check-in kinds, this passes the progress bar straight
                // to loadInto with no callback object.
                CallbackDispatcher.loadInto(this.context, imageUrl, null, deliveryViewHolder.imageView, deliveryViewHolder.progressBar, null, true);
                deliveryViewHolder.materialNameText.setText(deliveryList.get(i).getMaterialName());
                deliveryViewHolder.productNameText.setText(deliveryList.get(i).getProductName());
                // Colour and size must be non-null, because isEmpty is called on them directly; an
                // empty value hides its label.
                if (deliveryList.get(i).getColor().isEmpty()) {
                    deliveryViewHolder.colorText.setVisibility(8);
                } else {
                    deliveryViewHolder.colorText.setText(this.context.getString(R.string.msg_delivery_info_color, deliveryList.get(i).getColor()));
                    deliveryViewHolder.colorText.setVisibility(0);
                }
                if (deliveryList.get(i).getSize().isEmpty()) {
                    deliveryViewHolder.sizeText.setVisibility(8);
                } else {
                    deliveryViewHolder.sizeText.setText(this.context.getString(R.string.msg_delivery_info_size, deliveryList.get(i).getSize()));
                    deliveryViewHolder.sizeText.setVisibility(0);
                }
                // The quantity is boxed to fill the numeric placeholder of the format string.
                deliveryViewHolder.quantityText.setText(this.context.getString(R.string.msg_delivery_info_qty, Integer.valueOf(deliveryList.get(i).getQuantity())));
                // Favouriting needs a JAN code; without one the listener is removed.
                if (TextUtils.isEmpty(deliveryList.get(i).getJanCode())) {
                    deliveryViewHolder.favoriteLayout.setOnClickListener(null);
                    return;
                }
                deliveryViewHolder.favoriteLayout.setOnClickListener(new FavoriteClickListener(this, i, 0));
                return;
            case 2:
                ImageCardViewHolder imageCardViewHolder = (ImageCardViewHolder) viewHolder;
                Context context = this.context;
                // Binding stops early when context or items is unset, leaving the recycled views
                // as they were.
                if (context == null || this.items == null) {
                    return;
                }
                // With no image URL the view stays visible but empty and the spinner is hidden, so
                // the card keeps its slot without a loading state.
                if (TextUtils.isEmpty(((SeasonalRecommendation) this.items.get(i)).getImageUrl())) {
                    imageCardViewHolder.imageView.setVisibility(0);
                    imageCardViewHolder.imageView.setImageDrawable(null);
                    imageCardViewHolder.progressBar.setVisibility(8);
                } else {
                    imageCardViewHolder.imageView.setVisibility(0);
                    String resizedUrl = UrlBuilder.addQueryParameter(((SeasonalRecommendation) this.items.get(i)).getImageUrl(), "im", "Resize,width=800");
                    // Synchronous cache lookup: a hit is drawn at once and a miss shows the
                    // spinner. loadInto below runs in both cases, with a TaskDispatcher holding
                    // the image view and the spinner.
                    Bitmap bitmap = CallbackDispatcher.loadBitmap(context, resizedUrl, -1, CacheCategory.IMAGE);
                    ProgressBar progressBar = imageCardViewHolder.progressBar;
                    if (bitmap != null) {
                        progressBar.setVisibility(8);
                        // The card width is the screen width minus the horizontal margin on both
                        // sides, and the height keeps the bitmap's aspect ratio; a 1080 px screen,
                        // a 16 px margin and an 800x600 bitmap give 1048x786.
                        int width = PassportUtils.getScreenSize(context).x - (context.getResources().getDimensionPixelSize(R.dimen.home_contents_horizontal_margin) * 2);
                        int height = (bitmap.getHeight() * width) / bitmap.getWidth();
                        ViewGroup.LayoutParams layoutParams = imageCardViewHolder.imageView.getLayoutParams();
                        // The layout height is set explicitly so the card reserves space that
                        // matches the scaled bitmap.
                        layoutParams.height = height;
                        imageCardViewHolder.imageView.setLayoutParams(layoutParams);
                        imageCardViewHolder.imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true));
                    } else {
                        progressBar.setVisibility(0);
                    }
                    CallbackDispatcher.loadInto(this.context, resizedUrl, null, imageCardViewHolder.imageView, null, new TaskDispatcher(this, imageCardViewHolder.imageView, progressBar, 8, false), true);
                }
                if (TextUtils.isEmpty(((SeasonalRecommendation) this.items.get(i)).getTitle())) {
                    imageCardViewHolder.titleView.setVisibility(8);
                } else {
                    imageCardViewHolder.titleView.setText(((SeasonalRecommendation) this.items.get(i)).getTitle());
                    imageCardViewHolder.titleView.setVisibility(0);
                }
                if (TextUtils.isEmpty(((SeasonalRecommendation) this.items.get(i)).getLinkUrl())) {
                    imageCardViewHolder.cardLayout.setOnClickListener(null);
                    return;
                }
                // The link gets a partner-id parameter whose value is formatted from the 1-based
                // position, so the first card passes 1.
                imageCardViewHolder.cardLayout.setOnClickListener(new ItemActionListener(this, i, UrlBuilder.addQueryParameter(((SeasonalRecommendation) this.items.get(i)).getLinkUrl(), context.getString(R.string.key_partner_id), context.getString(R.string.sformat_partner, Integer.valueOf(i + 1))), 9));
                return;
            default:
                ShopIconViewHolder shopIconViewHolder = (ShopIconViewHolder) viewHolder;
                List<CheckinHistory> checkinHistoryList = this.items;
                // The stamp URL depends on the current Resources; CheckinImageCallback receives
                // the position and the holder for the load.
                String scaledStampImg = checkinHistoryList.get(i).getScaledStampImg(this.context.getResources());
                CallbackDispatcher.loadInto(this.context, scaledStampImg, null, shopIconViewHolder.icon, null, new CheckinImageCallback(this, i, shopIconViewHolder), true);
                SearchResultType searchResultType = SearchResultType.CheckIn;
                // The cast requires sourceType to be a SearchResultType; the list-and-type
                // constructor is the only shown place that sets it.
                if (((SearchResultType) this.sourceType).equals(searchResultType)) {
                    String shopName = checkinHistoryList.get(i).getShopName();
                    NetUtilsKt.logCallerTrace();
                    shopIconViewHolder.titleText.setText(shopName);
                } else {
                    shopIconViewHolder.titleText.setText(checkinHistoryList.get(i).getCountryPrefName());
                }
                // Date and time are set at every position for all result types.
                shopIconViewHolder.subtitleText.setText(checkinHistoryList.get(i).getFormattedCheckinDate());
                shopIconViewHolder.detailText.setText(checkinHistoryList.get(i).getFormattedCheckinTime());
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (this.viewType) {
            case 0:
                // Kinds 0, 1 and the default inflate with the adapter's context, so it must be set
                // before the first holder is created.
                view = LayoutInflater.from(this.context).inflate(R.layout.home_list_title_item, parent, false);
                TitleViewHolder titleViewHolder = new TitleViewHolder(view);
                // Views are looked up once here and kept in the holder's public fields, so binding
                // needs no findViewById.
                titleViewHolder.container = (ConstraintLayout) view.findViewById(R.id.home_list_title_layout);
                titleViewHolder.title = (TextView) view.findViewById(R.id.home_list_title_text);
                return titleViewHolder;
            case 1:
                view = LayoutInflater.from(this.context).inflate(R.layout.adapter_delivery_info, parent, false);
                DeliveryViewHolder deliveryViewHolder = new DeliveryViewHolder(view);
                deliveryViewHolder.imageView = (AppCompatImageView) view.findViewById(R.id.imageview_delivery_info);
                deliveryViewHolder.progressBar = (ProgressBar) view.findViewById(R.id.progress_delivery_info);
                deliveryViewHolder.materialNameText = (TextView) view.findViewById(R.id.textview_delivery_info_materialname);
                deliveryViewHolder.productNameText = (TextView) view.findViewById(R.id.textview_delivery_info_productname);
                deliveryViewHolder.colorText = (TextView) view.findViewById(R.id.textview_delivery_info_color);
                deliveryViewHolder.sizeText = (TextView) view.findViewById(R.id.textview_delivery_info_size);
                deliveryViewHolder.quantityText = (TextView) view.findViewById(R.id.textview_delivery_info_qty);
                deliveryViewHolder.favoriteLayout = (ConstraintLayout) view.findViewById(R.id.layout_delivery_info_fav);
                return deliveryViewHolder;
            case 2:
                // The image card inflates with the parent's context, so holder creation works even
                // while this.context is null.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_image_card, parent, false);
                ImageCardViewHolder imageCardViewHolder = new ImageCardViewHolder(view);
                imageCardViewHolder.cardLayout = (ConstraintLayout) view.findViewById(R.id.home_image_card_layout);
                imageCardViewHolder.imageView = (ImageView) view.findViewById(R.id.imageview_home_image_card);
                imageCardViewHolder.progressBar = (ProgressBar) view.findViewById(R.id.progressbar_home_image_card);
                imageCardViewHolder.titleView = (TextView) view.findViewById(R.id.textview_home_image_card_title);
                return imageCardViewHolder;
            default:
                view = LayoutInflater.from(this.context).inflate(R.layout.adapter_shopicon, parent, false);
                ShopIconViewHolder shopIconViewHolder = new ShopIconViewHolder(view);
                shopIconViewHolder.icon = (AppCompatImageView) view.findViewById(R.id.shopicon_imageview);
                shopIconViewHolder.titleText = (TextView) view.findViewById(R.id.shopicon_textview_title);
                shopIconViewHolder.subtitleText = (TextView) view.findViewById(R.id.shopicon_textview_subtitle);
                shopIconViewHolder.detailText = (TextView) view.findViewById(R.id.shopicon_textview_detail);
                return shopIconViewHolder;
        }
    }

}
