/*
 * Routes one click to a branch chosen by actionType, with host as the adapter or fragment that
 * owns the list and payload as the view holder, URL or label that the branch needs. Add-to-cart
 * branches log an analytics event, show the activity overlay and send the product's JAN code to
 * the adapter's list request, along with a result handler that carries the row holder and price
 * texts. Products with several variants open a SKU selection popup instead. Colour and size clicks
 * inside that popup update selection flags and the popup's chosen code, prices and button. The
 * remaining branches expand or collapse a ranking section, or build search URLs for navigation.
 */
package app.velvaza.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.barcode.ItemNavigationCallback;
import app.concurrent.NetUtilsKt;
import dispatch.FontResultDispatcher;
import app.handler2.TaskDispatcher;
import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;
import app.api.ServerListRequest;
import app.search.handlers.SearchFocusListener;
import app.velvaza.nav.VelvaZaCallback;
import app.url.UrlBuilder;
import http.DeviceHelper;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.model.velvaZa.NewProduct;
import net.velnebex.passport.android.model.velvaZa.PageHistoryProduct;
import net.velnebex.passport.android.model.velvaZa.Rankings;
import net.velnebex.passport.android.model.velvaZa.Recommended;
import net.velnebex.passport.android.model.velvaZa.SkuColorSizeMapping;
import net.velnebex.passport.android.model.velvaZa.SkuMappingSize;
import net.velnebex.passport.android.model.velvaZa.SkuVariationModel;
import net.velnebex.passport.android.model.velvaZa.ValiationData;
import net.velnebex.passport.android.model.velvaZa.Valiations;
import net.velnebex.passport.android.view.fragment.velvaZa.VelvaZaFragment;
import net.velnebex.passport.android.view.fragment.search.CategoryListFragment;
import net.velnebex.passport.android.view.fragment.search.SearchFragment;

// Click handler shared by the net store and search lists; actionType selects which list and action it serves.
public final class ItemActionListener implements View.OnClickListener {
    /**
     * Values 0 to 10 pick specific branches in onClick; any other value falls through to the
     * search-fragment branch.
     */
    public final int actionType;
    /**
     * Cast in onClick to the adapter or fragment type that the branch expects, so pairing a host
     * with the wrong actionType throws ClassCastException.
     */
    public final Object host;
    /**
     * A view holder for the cart and selection branches, or a String label or URL for the
     * navigation branches.
     */
    public final Object payload;
    /**
     * Indexes the host's item list and, plus one, serves as the 1-based rank in analytics strings
     * and URLs.
     */
    public final int position;

    /**
     * Both constructors set the same four fields and differ only in parameter order; this one
     * accepts any host, such as a fragment.
     */
    public ItemActionListener(Object host, Object payload, int position, int actionType) {
        this.actionType = actionType;
        this.host = host;
        this.payload = payload;
        this.position = position;
    }

    /**
     * Adapter-typed variant that takes position before payload.
     */
    public ItemActionListener(RecyclerView.Adapter adapter, int position, Object payload, int actionType) {
        this.actionType = actionType;
        this.host = adapter;
        this.position = position;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (this.actionType) {
            case 0:
                // buildColorSizeMappings() runs before any variation or colour-size mapping is read in this
                // branch.
                final NewProductAdapter newProductAdapter = (NewProductAdapter) this.host;
                ((NewProduct) newProductAdapter.products.get(this.position)).buildColorSizeMappings();
                int oldPrice = 0;
                // Goes straight to the cart when there is exactly one variation group and the
                // first colour-size mapping either has an empty colour label or only one size. For
                // example, one group with an empty colour label and three sizes is added directly,
                // while two groups always open the popup. get(0) requires the mapping list to be
                // non-empty.
                if (((NewProduct) newProductAdapter.products.get(this.position)).getSkuVariationsList().size() == 1 && (TextUtils.isEmpty(((SkuColorSizeMapping) ((NewProduct) newProductAdapter.products.get(this.position)).getSkuColorSizeMappingList().get(0)).getColorLabel()) || ((SkuColorSizeMapping) ((NewProduct) newProductAdapter.products.get(this.position)).getSkuColorSizeMappingList().get(0)).getSizeList().size() == 1)) {
                    ContextData contextData = new ContextData();
                    // The rank is 1-based, so the third card (position 2) is logged as 3.
                    contextData.setVariable115(DeviceHelper.instance.context.getString(R.string.adobe_analytics_add_to_cart_variable115_new_products, Integer.valueOf(this.position + 1)));
                    contextData.setEvents(DeviceHelper.getString(R.string.adobe_analytics_scAdd_event));
                    // The products value is a semicolon followed by the JAN code of the first SKU
                    // in the first variation group.
                    contextData.setProducts(";" + ((SkuVariationModel) ((List) ((NewProduct) newProductAdapter.products.get(this.position)).getSkuVariationsList().get(0)).get(0)).getJanCode());
                    AdobeAnalyticsTracker.create(DeviceHelper.instance.context).trackAction(DeviceHelper.getString(R.string.adobe_analytics_add_to_product), contextData);
                    // Favourited products use requestItems with a TaskDispatcher built with 4 and
                    // false, and skip the price calculation below.
                    if (((NewProduct) newProductAdapter.products.get(this.position)).isFavoriteFlg()) {
                        String janCode = ((SkuVariationModel) ((List) ((NewProduct) newProductAdapter.products.get(this.position)).getSkuVariationsList().get(0)).get(0)).getJanCode();
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(janCode);
                        // Each request in this listener turns the overlay on first; nothing here
                        // turns it off.
                        newProductAdapter.activity.setOverlayVisible(true);
                        // The clicked row's holder goes to the dispatcher together with the JAN
                        // code.
                        newProductAdapter.listRequest.requestItems(arrayList, new TaskDispatcher(newProductAdapter, (NewProductViewHolder) payload, janCode, 4, false));
                    } else {
                        // Prices come from the selected variation, else from the first variation when it has a sale price
                        Integer basicPrice;
                        // oldPrice holds the regular price and stays 0 when neither source provides a
                        // price.
                        if (((NewProduct) newProductAdapter.products.get(this.position)).getSkuVariationModel() != null) {
                            // The variation the product currently holds supplies both prices.
                            basicPrice = ((NewProduct) newProductAdapter.products.get(this.position)).getSkuVariationModel().getBasicPrice();
                            oldPrice = ((NewProduct) newProductAdapter.products.get(this.position)).getSkuVariationModel().getOldPrice();
                        } else if (((SkuVariationModel) ((List) ((NewProduct) newProductAdapter.products.get(this.position)).getSkuVariationsList().get(0)).get(0)).getBasicPrice() != null) {
                            basicPrice = ((SkuVariationModel) ((List) ((NewProduct) newProductAdapter.products.get(this.position)).getSkuVariationsList().get(0)).get(0)).getBasicPrice();
                            oldPrice = ((SkuVariationModel) ((List) ((NewProduct) newProductAdapter.products.get(this.position)).getSkuVariationsList().get(0)).get(0)).getOldPrice();
                        } else {
                            basicPrice = null;
                        }
                        Integer discountValue = null;
                        // The discount is computed only when the product's
                        // hasDiscountWithPriceDrop accepts the pair. For example, basic 800 and
                        // old 1000 give 200; a null basicPrice leaves the discount null.
                        if (basicPrice != null && ((NewProduct) newProductAdapter.products.get(this.position)).hasDiscountWithPriceDrop(basicPrice, oldPrice)) {
                            discountValue = oldPrice - basicPrice.intValue();
                        }
                        String janCode = ((SkuVariationModel) ((List) ((NewProduct) newProductAdapter.products.get(this.position)).getSkuVariationsList().get(0)).get(0)).getJanCode();
                        // Prices are passed on as decimal strings, or null when absent.
                        String basicPriceText = basicPrice != null ? Integer.toString(basicPrice.intValue()) : null;
                        String discountText = discountValue != null ? Integer.toString(discountValue.intValue()) : null;
                        ArrayList arrayList2 = new ArrayList();
                        arrayList2.add(janCode);
                        newProductAdapter.activity.setOverlayVisible(true);
                        // The final argument is 0 here; the page-history, recommend and
                        // recommend-product branches pass 1, 2 and 3 with their own adapter and
                        // holder types.
                        newProductAdapter.listRequest.requestItemList(arrayList2, new MultiPurposeHolder(newProductAdapter, basicPriceText, janCode, (NewProductViewHolder) payload, discountText, 0));
                    }
                } else {
                    // Stored on the adapter as lastHolder before the popup is shown, so later
                    // reads of lastHolder see the row that opened it.
                    final NewProductViewHolder productViewHolder2 = (NewProductViewHolder) payload;
                    newProductAdapter.lastHolder = productViewHolder2;
                    // The popup receives the selections the adapter keeps in map under this
                    // holder's adapter position, the click position and whether a sale discount
                    // applies.
                    new SkuSelectionPopup(newProductAdapter.context, view, ((NewProduct) newProductAdapter.products.get(this.position)).getItemName(), ((NewProduct) newProductAdapter.products.get(this.position)).getSkuColorSizeMappingList(), newProductAdapter.callback, (List) newProductAdapter.map.get(productViewHolder2.getAdapterPosition()), this.position, ((NewProduct) newProductAdapter.products.get(this.position)).hasSaleDiscount()).show();
                }
                break;
            case 1:
                final NewProductAdapter newProductAdapter2 = (NewProductAdapter) this.host;
                // Logs the selection event with an empty parameter bundle before navigating.
                PassportUtils.logAnalyticsEvent(newProductAdapter2.context, newProductAdapter2.context.getString(R.string.event_select_product_from_new_products), new Bundle());
                // searchUrl is the plain search URL with the category title query. trackedUrl adds the
                // analytics parameters, and both go to the listener.
                String searchUrl = UrlBuilder.appendQuery(newProductAdapter2.context.getString(R.string.search_SearchFragment_url), newProductAdapter2.context.getString(R.string.category_CategoryListFragment_toolbar_title, (String) this.payload), true);
                // The analytics value embeds the 1-based position, for example 4 for the fourth
                // product.
                String trackedUrl = UrlBuilder.appendAnalytics(searchUrl, newProductAdapter2.context.getString(R.string.category_CategoryListFragment_new_products), newProductAdapter2.context.getString(R.string.category_CategoryListFragment_new_products_analytics, Integer.valueOf(this.position + 1)));
                // The listener receives the tracked URL, the clicked product's name and the plain
                // URL, in that order.
                newProductAdapter2.listener.onValues(trackedUrl, ((NewProduct) newProductAdapter2.products.get(this.position)).getItemName(), searchUrl);
                break;
            case 2:
                // Page-history add: uses the same analytics and request pattern as branch 0, but
                // reads prices from the PageHistoryProduct and casts the adapter's widestText and
                // spareValue to the activity and the list request.
                ContextData contextData2 = new ContextData();
                contextData2.setVariable115(DeviceHelper.instance.context.getString(R.string.adobe_analytics_add_to_cart_variable115_page_history, Integer.valueOf(this.position + 1)));
                contextData2.setEvents(DeviceHelper.getString(R.string.adobe_analytics_scAdd_event));
                ProductListAdapter pageHistoryAdapter = (ProductListAdapter) this.host;
                contextData2.setProducts(";" + ((PageHistoryProduct) pageHistoryAdapter.items.get(this.position)).getJanCode());
                AdobeAnalyticsTracker.create(DeviceHelper.instance.context).trackAction(DeviceHelper.getString(R.string.adobe_analytics_add_to_product), contextData2);
                PageHistoryProduct pageHistoryProduct = (PageHistoryProduct) pageHistoryAdapter.items.get(this.position);
                if (pageHistoryProduct.isFavoriteFlg()) {
                    String janCode = ((PageHistoryProduct) pageHistoryAdapter.items.get(this.position)).getJanCode();
                    ArrayList arrayList3 = new ArrayList();
                    arrayList3.add(janCode);
                    ((MainActivity) pageHistoryAdapter.widestText).setOverlayVisible(true);
                    ((ServerListRequest) pageHistoryAdapter.spareValue).requestItems(arrayList3, new FontResultDispatcher(5, pageHistoryAdapter, (PageHistoryViewHolder) this.payload));
                } else {
                    Integer basicPrice = pageHistoryProduct.getBasicPrice();
                    String basicPriceText = basicPrice != null ? Integer.toString(basicPrice) : null;
                    // The discount text exists only when a basic price is present, the product has
                    // a discount kind and lastOldPrice is strictly greater. For example, 1200 over
                    // 900 gives "300", while equal prices give null.
                    String discountText = (basicPrice == null || !pageHistoryProduct.hasDiscountKind() || pageHistoryProduct.getLastOldPrice() == null || pageHistoryProduct.getLastOldPrice() <= basicPrice) ? null : Integer.toString(pageHistoryProduct.getLastOldPrice() - basicPrice.intValue());
                    String janCode = pageHistoryProduct.getJanCode();
                    ArrayList arrayList4 = new ArrayList();
                    arrayList4.add(janCode);
                    ((MainActivity) pageHistoryAdapter.widestText).setOverlayVisible(true);
                    ((ServerListRequest) pageHistoryAdapter.spareValue).requestItemList(arrayList4, new MultiPurposeHolder(pageHistoryAdapter, basicPriceText, janCode, (PageHistoryViewHolder) this.payload, discountText, 1));
                    break;
                }
                break;
            case 3:
                // Colour pick in the SKU popup: greys the tapped cell, selects only the tapped
                // mapping, redraws every row, then updates the popup reached through the adapter's
                // ListHolder.
                View containerView = ((ImageItemViewHolder) this.payload).container;
                RecommendListAdapter colorAdapter = (RecommendListAdapter) this.host;
                containerView.setBackground(ContextCompat.getDrawable(colorAdapter.context, R.drawable.button_selection_grey_paint));
                int i11 = 0;
                // Clears every other flag so exactly one colour stays selected.
                while (i11 < colorAdapter.items.size()) {
                    if (i11 == this.position) {
                        ((SkuColorSizeMapping) colorAdapter.items.get(i11)).setSelected(true);
                    } else {
                        ((SkuColorSizeMapping) colorAdapter.items.get(i11)).setSelected(false);
                    }
                    i11++;
                }
                // Rebinding the full range also redraws the previously selected cell.
                colorAdapter.notifyItemRangeChanged(0, colorAdapter.items.size());
                ListHolder listHolder2 = (ListHolder) colorAdapter.listener;
                int i12 = this.position;
                SkuColorSizeMapping skuColorSizeMapping = (SkuColorSizeMapping) colorAdapter.items.get(i12);
                SkuSelectionPopup skuSelectionPopup = listHolder2.popup;
                // Tapping the colour that is already selected skips the rebuild, which keeps the
                // current size list and button state.
                if (skuSelectionPopup.selectedIndex != i12) {
                    skuSelectionPopup.selectedIndex = i12;
                    ((TextView) skuSelectionPopup.contentView.findViewById(R.id.productColorValue)).setText(skuSelectionPopup.context.getResources().getString(R.string.popup_selected_colour) + skuColorSizeMapping.getColorLabel());
                    TextView textView = (TextView) skuSelectionPopup.contentView.findViewById(R.id.sizeValueKey);
                    RecyclerView recyclerView = (RecyclerView) skuSelectionPopup.contentView.findViewById(R.id.sizeValueList);
                    AppCompatButton appCompatButton = (AppCompatButton) skuSelectionPopup.contentView.findViewById(R.id.actionButton);
                    // A colour with a null or empty size list is a complete choice by itself: the
                    // size views become GONE (8), the button is enabled and the popup takes this
                    // mapping's JAN code and prices.
                    if (skuColorSizeMapping.getSizeList() == null || skuColorSizeMapping.getSizeList().size() <= 0) {
                        textView.setVisibility(8);
                        recyclerView.setVisibility(8);
                        appCompatButton.setEnabled(true);
                        skuSelectionPopup.selectedInList = false;
                        skuSelectionPopup.selectedValue = skuColorSizeMapping.getJanCode();
                        skuSelectionPopup.pendingValue = skuColorSizeMapping.getBasicPrice();
                        // The popup's mode field receives the old price.
                        skuSelectionPopup.mode = skuColorSizeMapping.getOldPrice();
                        List<String> list = skuSelectionPopup.selectedValues;
                        // selectedInList becomes true only when the chosen JAN code is already in
                        // selectedValues; a null list leaves it false.
                        if (list != null) {
                            Iterator<String> it = list.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                if (it.next().equals(skuSelectionPopup.selectedValue)) {
                                    skuSelectionPopup.selectedInList = true;
                                    break;
                                }
                            }
                        }
                        // The button label shows whether the chosen SKU is already in the list.
                        if (skuSelectionPopup.selectedInList) {
                            appCompatButton.setText(skuSelectionPopup.context.getResources().getString(R.string.button_popup_selected));
                        } else {
                            appCompatButton.setText(skuSelectionPopup.context.getResources().getString(R.string.button_popup_select));
                        }
                    } else {
                        // With sizes, a size list is shown (VISIBLE, 0) and the button stays
                        // disabled until a size is tapped, because only branch 4 enables it after
                        // this point.
                        textView.setText(skuSelectionPopup.context.getResources().getString(R.string.popup_selected_size));
                        textView.setVisibility(0);
                        recyclerView.setVisibility(0);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setNestedScrollingEnabled(false);
                        // Orientation 0 is horizontal, and the layout is not reversed.
                        recyclerView.setLayoutManager(new LinearLayoutManager(skuSelectionPopup.context, 0, false));
                        // The size adapter is given the popup's sizeListener.
                        recyclerView.setAdapter(new SectionAdapter(skuSelectionPopup.context, skuColorSizeMapping.getSizeList(), skuSelectionPopup.sizeListener));
                        appCompatButton.setEnabled(false);
                        appCompatButton.setText(skuSelectionPopup.context.getResources().getString(R.string.button_popup_select));
                        skuSelectionPopup.selectedInList = false;
                    }
                }
                break;
            case 4:
                // Size pick: runs the same single-selection pass as colours, then the popup takes
                // the size's JAN code, prices and label.
                View labelView = ((TextItemViewHolder) this.payload).label;
                SectionAdapter sectionAdapter = (SectionAdapter) this.host;
                labelView.setBackground(ContextCompat.getDrawable(sectionAdapter.context, R.drawable.button_selection_grey_paint));
                int i13 = 0;
                while (i13 < sectionAdapter.items.size()) {
                    if (i13 == this.position) {
                        ((SkuMappingSize) sectionAdapter.items.get(i13)).setSelected(true);
                    } else {
                        ((SkuMappingSize) sectionAdapter.items.get(i13)).setSelected(false);
                    }
                    i13++;
                }
                sectionAdapter.notifyItemRangeChanged(0, sectionAdapter.items.size());
                ListHolder listHolder = (ListHolder) sectionAdapter.listener;
                SkuMappingSize skuMappingSize = (SkuMappingSize) sectionAdapter.items.get(this.position);
                // getClass() throws NullPointerException here if the adapter's listener is null,
                // before any popup state changes.
                listHolder.getClass();
                String sizeJanCode = skuMappingSize.getJanCode();
                SkuSelectionPopup skuSelectionPopup2 = listHolder.popup;
                skuSelectionPopup2.selectedValue = sizeJanCode;
                skuSelectionPopup2.pendingValue = skuMappingSize.getBasicPrice();
                skuSelectionPopup2.mode = skuMappingSize.getOldPrice();
                ((TextView) skuSelectionPopup2.contentView.findViewById(R.id.sizeValueKey)).setText(skuSelectionPopup2.context.getResources().getString(R.string.popup_selected_size) + skuMappingSize.getSizeLabel());
                // Reset before the scan so a match from an earlier pick does not carry over.
                skuSelectionPopup2.selectedInList = false;
                List<String> list2 = skuSelectionPopup2.selectedValues;
                if (list2 != null) {
                    Iterator<String> it2 = list2.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        if (it2.next().equals(skuSelectionPopup2.selectedValue)) {
                            skuSelectionPopup2.selectedInList = true;
                            break;
                        }
                    }
                }
                AppCompatButton appCompatButton2 = (AppCompatButton) skuSelectionPopup2.contentView.findViewById(R.id.actionButton);
                // Always enabled, since picking a size completes the SKU choice.
                appCompatButton2.setEnabled(true);
                if (skuSelectionPopup2.selectedInList) {
                    appCompatButton2.setText(skuSelectionPopup2.context.getResources().getString(R.string.button_popup_selected));
                } else {
                    appCompatButton2.setText(skuSelectionPopup2.context.getResources().getString(R.string.button_popup_select));
                }
                break;
            case 5:
                // Ranking expand/collapse: flips openFlg on the Rankings model and updates the
                // row's list, icon and label to match.
                final RankingAdapter rankingAdapter = (RankingAdapter) this.host;
                final RankingViewHolder rankingViewHolder = (RankingViewHolder) this.payload;
                if (((Rankings) rankingAdapter.rankings.get(this.position)).isOpenFlg()) {
                    ((Rankings) rankingAdapter.rankings.get(this.position)).setOpenFlg(false);
                    rankingViewHolder.expandedRecycler.setVisibility(8);
                    rankingViewHolder.toggleIcon.setImageDrawable(ContextCompat.getDrawable(rankingAdapter.context, R.drawable.expand));
                    rankingViewHolder.toggleText.setText(rankingAdapter.context.getString(R.string.button_show_all));
                    // On collapse, the view scrolls by the title's window y minus the top nav
                    // height, which brings the title to just below the nav. For example, a title
                    // at y=900 with a 150 px nav scrolls by 750 px. A null scrollView skips the
                    // scroll.
                    int[] iArr = new int[2];
                    rankingViewHolder.titleView.getLocationInWindow(iArr);
                    int titleY = iArr[1];
                    VelvaZaCallback velvaZaCallback = rankingAdapter.velvaZaApi;
                    VelvaZaFragment velvaZaFragment = velvaZaCallback.fragment;
                    NestedScrollView nestedScrollView = velvaZaFragment.scrollView;
                    if (nestedScrollView != null) {
                        nestedScrollView.smoothScrollBy(0, titleY - velvaZaFragment.getResources().getDimensionPixelSize(R.dimen.top_nav_height));
                    }
                } else {
                    ((Rankings) rankingAdapter.rankings.get(this.position)).setOpenFlg(true);
                    // On expand, the list is shown (0 is VISIBLE) and no scrolling happens.
                    rankingViewHolder.expandedRecycler.setVisibility(0);
                    rankingViewHolder.toggleIcon.setImageDrawable(ContextCompat.getDrawable(rankingAdapter.context, R.drawable.hide));
                    rankingViewHolder.toggleText.setText(rankingAdapter.context.getString(R.string.button_hide));
                }
                break;
            case 6:
                final RecommendAdapter recommendAdapter = (RecommendAdapter) this.host;
                ((Recommended) recommendAdapter.items.get(this.position)).buildSkuColorSizeMappings();
                // The exact negation of branch 0's test: the popup opens when the count of
                // variation groups is not 1, or when the first mapping has a colour label and more
                // than one size.
                if (((Recommended) recommendAdapter.items.get(this.position)).getValiationsList().size() != 1 || (!TextUtils.isEmpty(((SkuColorSizeMapping) ((Recommended) recommendAdapter.items.get(this.position)).getSkuColorSizeMappingList().get(0)).getColorLabel()) && ((SkuColorSizeMapping) ((Recommended) recommendAdapter.items.get(this.position)).getSkuColorSizeMappingList().get(0)).getSizeList().size() > 1)) {
                    final GridItemHolder gridItemHolder = (GridItemHolder) this.payload;
                    // Remembered on the adapter as holder before the popup opens.
                    recommendAdapter.holder = gridItemHolder;
                    // Unlike branch 0, the sale-discount flag is always false here.
                    new SkuSelectionPopup(recommendAdapter.context, view, ((Recommended) recommendAdapter.items.get(this.position)).getItemName(), ((Recommended) recommendAdapter.items.get(this.position)).getSkuColorSizeMappingList(), recommendAdapter.callback, (List) recommendAdapter.cache.get(gridItemHolder.getAdapterPosition()), this.position, false).show();
                } else {
                    ContextData contextData3 = new ContextData();
                    // Ranked lists offset the slot by 7 instead of 1, so position 0 is logged as
                    // 7; count plus one is the first format argument.
                    if (recommendAdapter.ranked) {
                        contextData3.setVariable115(recommendAdapter.context.getString(R.string.adobe_analytics_view_variable115, Integer.valueOf(recommendAdapter.count + 1), Integer.valueOf(this.position + 7), recommendAdapter.title));
                    } else {
                        contextData3.setVariable115(recommendAdapter.context.getString(R.string.adobe_analytics_view_variable115, Integer.valueOf(recommendAdapter.count + 1), Integer.valueOf(this.position + 1), recommendAdapter.title));
                    }
                    contextData3.setEvents(DeviceHelper.getString(R.string.adobe_analytics_scAdd_event));
                    contextData3.setProducts(";" + ((Recommended) recommendAdapter.items.get(this.position)).getJanCode());
                    AdobeAnalyticsTracker.create(DeviceHelper.instance.context).trackAction(DeviceHelper.getString(R.string.adobe_analytics_add_to_product), contextData3);
                    if (((Recommended) recommendAdapter.items.get(this.position)).isFavoriteFlg()) {
                        String janCode = ((Recommended) recommendAdapter.items.get(this.position)).getJanCode();
                        ArrayList arrayList5 = new ArrayList();
                        arrayList5.add(janCode);
                        recommendAdapter.activity.setOverlayVisible(true);
                        // Favourites use a TaskDispatcher built with 5 and false.
                        recommendAdapter.listRequest.requestItems(arrayList5, new TaskDispatcher(recommendAdapter, (GridItemHolder) this.payload, janCode, 5, false));
                    } else {
                        // The basic price comes from the first data entry of the first Valiations
                        // group.
                        Integer basicPrice = ((ValiationData) ((Valiations) ((Recommended) recommendAdapter.items.get(this.position)).getValiationsList().get(0)).getValiationDataList().get(0)).getBasicPrice();
                        String janCode = ((Recommended) recommendAdapter.items.get(this.position)).getJanCode();
                        String basicPriceText = basicPrice != null ? Integer.toString(basicPrice.intValue()) : null;
                        // The discount text is taken from the model as is, not computed from
                        // prices.
                        String discountText = ((Recommended) recommendAdapter.items.get(this.position)).getDiscountPrice();
                        ArrayList arrayList6 = new ArrayList();
                        arrayList6.add(janCode);
                        recommendAdapter.activity.setOverlayVisible(true);
                        recommendAdapter.listRequest.requestItemList(arrayList6, new MultiPurposeHolder(recommendAdapter, basicPriceText, janCode, (GridItemHolder) this.payload, discountText, 2));
                    }
                }
                break;
            case 7:
                // Recommended-product add: follows branch 2's price and discount rules, with count
                // plus two as the first format argument and a FontResultDispatcher built with 6
                // for favourites.
                final RecommendProductAdapter recommendProductAdapter = (RecommendProductAdapter) this.host;
                final PageHistoryProduct recommendProduct = (PageHistoryProduct) recommendProductAdapter.items.get(this.position);
                ContextData contextData4 = new ContextData();
                contextData4.setVariable115(recommendProductAdapter.context.getString(R.string.adobe_analytics_add_to_cart_variable115, Integer.valueOf(recommendProductAdapter.count + 2), Integer.valueOf(this.position + 1), recommendProductAdapter.title));
                contextData4.setEvents(DeviceHelper.getString(R.string.adobe_analytics_scAdd_event));
                contextData4.setProducts(";" + recommendProduct.getJanCode());
                AdobeAnalyticsTracker.create(DeviceHelper.instance.context).trackAction(DeviceHelper.getString(R.string.adobe_analytics_add_to_product), contextData4);
                if (recommendProduct.isFavoriteFlg()) {
                    String janCode = recommendProduct.getJanCode();
                    ArrayList arrayList7 = new ArrayList();
                    arrayList7.add(janCode);
                    recommendProductAdapter.activity.setOverlayVisible(true);
                    recommendProductAdapter.listRequest.requestItems(arrayList7, new FontResultDispatcher(6, recommendProductAdapter, (ProductItemHolder) this.payload));
                } else {
                    Integer basicPrice = recommendProduct.getBasicPrice();
                    String basicPriceText = basicPrice != null ? Integer.toString(basicPrice) : null;
                    // Same rule as the page-history branch: a null price, no discount kind, a null
                    // lastOldPrice or a lastOldPrice that is not strictly greater gives null.
                    String discountText = (basicPrice == null || !recommendProduct.hasDiscountKind() || recommendProduct.getLastOldPrice() == null || recommendProduct.getLastOldPrice() <= basicPrice) ? null : Integer.toString(recommendProduct.getLastOldPrice() - basicPrice.intValue());
                    String janCode = recommendProduct.getJanCode();
                    ArrayList arrayList8 = new ArrayList();
                    arrayList8.add(janCode);
                    recommendProductAdapter.activity.setOverlayVisible(true);
                    recommendProductAdapter.listRequest.requestItemList(arrayList8, new MultiPurposeHolder(recommendProductAdapter, basicPriceText, janCode, (ProductItemHolder) this.payload, discountText, 3));
                    break;
                }
                break;
            case 8:
                ProductListAdapter historyAdapter = (ProductListAdapter) this.host;
                // Adds analytics parameters with the 1-based position to the payload URL.
                String strA2 = UrlBuilder.appendAnalytics((String) this.payload, historyAdapter.context.getString(R.string.category_CategoryListFragment_new_products), historyAdapter.context.getString(R.string.link_param_page_history_format, Integer.valueOf(this.position + 1)));
                // Only the tracked URL is passed; the name and plain URL arguments are null.
                historyAdapter.listener.onValues(strA2, null, null);
                break;
            case 9:
                NetUtilsKt.logCallerTrace();
                ContextData contextData5 = new ContextData();
                HomeListAdapter homeListAdapter = (HomeListAdapter) this.host;
                // The banner's 1-based position goes into variable19, not variable115 as in the
                // cart branches.
                contextData5.setVariable19(homeListAdapter.context.getString(R.string.adobe_analytics_promo_banner_button, Integer.valueOf(this.position + 1)));
                AdobeAnalyticsTracker.create(homeListAdapter.context).trackAction(homeListAdapter.context.getString(R.string.adobe_analytics_button_tap), contextData5);
                ((ItemNavigationCallback) homeListAdapter.sourceType).onValues((String) this.payload, null, null);
                break;
            case 10:
                CategoryListFragment categoryListFragment = (CategoryListFragment) this.host;
                // The query formats the payload label, the fragment's categoryCode and the 1-based
                // position; the same URL is passed as both navigation URLs.
                String strD3 = UrlBuilder.appendQuery(categoryListFragment.getContext().getString(R.string.search_SearchFragment_url), categoryListFragment.getString(R.string.category_CategoryListFragment_see_all, (String) this.payload, categoryListFragment.categoryCode, Integer.valueOf(this.position + 1)), true);
                categoryListFragment.navigateToItem(strD3, (String) this.payload, strD3);
                break;
            default:
                SearchFragment searchFragment = (SearchFragment) this.host;
                // Any other actionType is treated as a search-fragment see-all, formatting the
                // label and 1-based position with no category code; a host that is not a
                // SearchFragment throws ClassCastException.
                String strD4 = UrlBuilder.appendQuery(searchFragment.getContext().getString(R.string.search_SearchFragment_url), searchFragment.getString(R.string.analytics_main_search_see_all, (String) this.payload, Integer.valueOf(this.position + 1)), true);
                searchFragment.navigateToItem(strD4, (String) this.payload, strD4);
                break;
        }
    }
}
