/*
 * Shows a centered selection sheet for one product's SKUs over a full-screen transparent backdrop
 * window. show() opens the backdrop first, then builds the sheet: a product name and a color list
 * of all SKUs with the first one marked selected. Below that comes either a size list for the
 * first SKU or, when it has no sizes, a direct selection of that SKU's getJanCode value checked
 * against selectedValues. The color and size lists report back through the two ListHolder fields,
 * while the action button and the dismiss listener are handed this instance or the windows. skus
 * must hold at least one entry, because the first one is read without a check.
 */
package app.velvaza.ui;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;
import java.util.List;

import app.favorite.ui.ClickDispatcher;
import app.handler3.PassportUtils;
import app.callback3.CallbackDispatcher;
import app.ui.ClickHandler;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.adapter.decoration.ProductListDecorationType;
import net.velnebex.passport.android.adapter.decoration.SpacingItemDecoration;
import net.velnebex.passport.android.model.velvaZa.SkuColorSizeMapping;

public final class SkuSelectionPopup {
    public final CallbackDispatcher callback;
    public final Context context;
    public View contentView;
    public final boolean isMultiSelect;
    public final View anchor;
    public final List<String> selectedValues;
    public final int columns;
    /**
     * Value chosen for the confirm action. When the first SKU has no size list, show() sets it to
     * that SKU's getJanCode value.
     */
    public String selectedValue;
    /**
     * True when selectedValue already appears in selectedValues. It picks the reverse text for the
     * action button.
     */
    public boolean selectedInList;
    public Integer pendingValue;
    public int mode;
    /**
     * Both listeners wrap this popup, so the nested list adapters can report picks back to it.
     */
    public final ListHolder colorListener = new ListHolder(this);
    public final ListHolder sizeListener = new ListHolder(this);
    public final String title;
    public final List<SkuColorSizeMapping> skus;
    /**
     * Index of the color marked as selected. show() resets it to 0 on every call.
     */
    public int selectedIndex;

    public SkuSelectionPopup(Context context, View anchor, String title, List<SkuColorSizeMapping> skus,
            CallbackDispatcher callback, List<String> selectedValues, int columns, boolean isMultiSelect) {
        this.context = context;
        this.anchor = anchor;
        this.title = title;
        this.skus = skus;
        this.callback = callback;
        this.selectedValues = selectedValues;
        this.columns = columns;
        this.isMultiSelect = isMultiSelect;
    }

    public final void show() {
        View inflate = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.popup_transparent_bg_view, (ViewGroup) this.anchor.findViewById(R.id.popupParent));
        Point point = PassportUtils.getScreenSize(this.context);
        // The backdrop uses the full screen width and height and is not focusable. Gravity 17
        // (CENTER) places it at the screen center.
        PopupWindow popupWindow = new PopupWindow(inflate, point.x, point.y, false);
        popupWindow.showAtLocation(inflate, 17, 0, 0);
        // The sheet is a second window. Its content and settings are applied further down, just
        // before it is shown.
        PopupWindow popupWindow2 = new PopupWindow(this.context);
        View inflate2 = LayoutInflater.from(this.context).inflate(R.layout.popup_size_color_select, (ViewGroup) null);
        this.contentView = inflate2;
        inflate2.findViewById(R.id.colorValueList).setVisibility(0);
        ((ImageView) this.contentView.findViewById(R.id.closeButton)).setOnClickListener(new ClickHandler(popupWindow2, 1));
        TextView textView = (TextView) this.contentView.findViewById(R.id.productNameValue);
        if (!TextUtils.isEmpty(this.title)) {
            textView.setText(this.title);
            textView.setVisibility(0);
        } else {
            textView.setVisibility(8);
        }
        ((TextView) this.contentView.findViewById(R.id.productColorValue)).setText(this.context.getResources().getString(R.string.net_store_buyfirm_select_color) + this.skus.get(0).getColorLabel());
        RecyclerView recyclerView = (RecyclerView) this.contentView.findViewById(R.id.colorValueList);
        recyclerView.setVisibility(0);
        recyclerView.addItemDecoration(SpacingItemDecoration.create(this.context, ProductListDecorationType.NET_STORE_POP_UP_COLOR.getType(), this.context.getResources().getDimensionPixelSize(R.dimen.net_store_product_item_space), this.context.getResources().getDimensionPixelSize(R.dimen.net_store_product_item_space), this.context.getResources().getDimensionPixelSize(R.dimen.net_store_product_item_space), this.context.getResources().getDimensionPixelSize(R.dimen.net_store_product_item_space)));
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // With more than one SKU, the colors go in a horizontal grid of 2 rows (orientation 0 is
        // horizontal). A single SKU gets a horizontal linear list.
        if (this.skus.size() > 1) {
            recyclerView.setLayoutManager(new GridLayoutManager(this.context, 2, 0, false));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
        }
        this.selectedIndex = 0;
        RecommendListAdapter recommendListAdapter = new RecommendListAdapter(1);
        recommendListAdapter.context = this.context;
        recommendListAdapter.items = this.skus;
        recommendListAdapter.listener = this.colorListener;
        // Only the first color starts out selected
        for (int i = 0; i < recommendListAdapter.items.size(); i++) {
            if (i == this.selectedIndex) {
                ((SkuColorSizeMapping) recommendListAdapter.items.get(i)).setSelected(true);
            } else {
                ((SkuColorSizeMapping) recommendListAdapter.items.get(i)).setSelected(false);
            }
        }
        recyclerView.setAdapter(recommendListAdapter);
        recyclerView.getAdapter().notifyDataSetChanged();
        TextView textView2 = (TextView) this.contentView.findViewById(R.id.sizeValueKey);
        RecyclerView recyclerView2 = (RecyclerView) this.contentView.findViewById(R.id.sizeValueList);
        AppCompatButton appCompatButton = (AppCompatButton) this.contentView.findViewById(R.id.actionButton);
        // Sizes come from the first SKU only, which matches the color that starts out selected.
        if (this.skus.get(0).getSizeList() != null && this.skus.get(0).getSizeList().size() > 0) {
            textView2.setText(this.context.getResources().getString(R.string.net_store_buyfirm_select_size));
            textView2.setVisibility(0);
            recyclerView2.addItemDecoration(SpacingItemDecoration.create(this.context, ProductListDecorationType.NET_STORE_POP_UP_SIZE.getType(), this.context.getResources().getDimensionPixelSize(R.dimen.net_store_product_item_space), 0, this.context.getResources().getDimensionPixelSize(R.dimen.net_store_product_item_space), 0));
            recyclerView2.setVisibility(0);
            recyclerView2.setHasFixedSize(true);
            recyclerView2.setNestedScrollingEnabled(false);
            recyclerView2.setLayoutManager(new LinearLayoutManager(this.context, 0, false));
            recyclerView2.setAdapter(new SectionAdapter(this.context, this.skus.get(0).getSizeList(), this.sizeListener));
            recyclerView2.getAdapter().notifyDataSetChanged();
            textView2.setVisibility(0);
            recyclerView2.setVisibility(0);
            // With a size list, the action button starts disabled because no size has been picked
            // yet.
            appCompatButton.setEnabled(false);
            appCompatButton.setText(this.context.getResources().getString(R.string.product_select_complete));
        } else {
            textView2.setVisibility(8);
            recyclerView2.setVisibility(8);
            // With no sizes the SKU itself is the choice, so the button is enabled at once and
            // selectedInList is reset before the check below.
            appCompatButton.setEnabled(true);
            this.selectedInList = false;
            this.selectedValue = this.skus.get(0).getJanCode();
            List<String> list = this.selectedValues;
            // Checks whether the only SKU is already in the given list
            if (list != null) {
                Iterator<String> it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next().equals(this.selectedValue)) {
                        this.selectedInList = true;
                        break;
                    }
                }
            }
            // A code already present in selectedValues gets the reverse button text. A null
            // selectedValues list always leaves the normal text.
            if (this.selectedInList) {
                appCompatButton.setText(this.context.getResources().getString(R.string.product_select_complete_reverse));
            } else {
                appCompatButton.setText(this.context.getResources().getString(R.string.product_select_complete));
            }
        }
        // The confirm handler receives this popup, whose selection fields were set above, and the
        // sheet window.
        appCompatButton.setOnClickListener(new ClickDispatcher(2, this, popupWindow2));
        // Clipping is turned off so the sheet is not confined to the screen bounds. With a
        // background set and outside touch enabled, a tap outside the sheet dismisses it.
        popupWindow2.setClippingEnabled(false);
        popupWindow2.setContentView(this.contentView);
        popupWindow2.setOutsideTouchable(true);
        popupWindow2.setTouchable(true);
        popupWindow2.setFocusable(true);
        popupWindow2.setBackgroundDrawable(ContextCompat.getDrawable(this.context, R.drawable.selector_page_bg));
        popupWindow2.setElevation(this.context.getResources().getDimensionPixelSize(R.dimen.general_elevation));
        // The width is the screen width less a margin on each side. For example, 1080 - 2*24 =
        // 1032 px.
        popupWindow2.setWidth(PassportUtils.getScreenSize(this.context).x - (this.context.getResources().getDimensionPixelSize(R.dimen.net_store_pop_up_space) * 2));
        // The sheet is shown centered, using the backdrop's view for its window token.
        popupWindow2.showAtLocation(inflate, 17, 0, 0);
        // The dismiss listener receives the backdrop window. It is the only reference to that
        // window kept after this method returns.
        popupWindow2.setOnDismissListener(new PopupDismissListener(popupWindow, 0));
    }
}
