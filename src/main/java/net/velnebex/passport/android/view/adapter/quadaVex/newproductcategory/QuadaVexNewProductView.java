/*
 * Shows a horizontally scrolling list of new products with a row of dots and left and right arrow
 * buttons. The constructor inflates the layout and finds the recycler and dots container.
 * setNewProductRecyclerView then wires a given list: an adapter whose taps forward the product
 * index to the stored ItemPositionListener, the snapHelper, fresh gesture and scroll listeners,
 * one dot per product and the arrow handlers. Dots and arrows read products and snapHelper when
 * tapped, not when wired.
 */
package net.velnebex.passport.android.view.adapter.quadaVex.newproductcategory;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.y.d.v;

import java.util.List;

import app.main.android.core.ui.content.feed.GestureTouchListener;
import app.main.android.core.ui.content.feed.newproduct.NewProductAdapter;
import app.main.android.core.ui.content.feed.newproduct.NewProductScrollListener;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.quadaVex.MujiContentNewProduct;

public class QuadaVexNewProductView extends ConstraintLayout {

    /**
     * Receives the adapter index of a tapped product, passed on unchanged from the
     * NewProductAdapter callback.
     */
    public interface ItemPositionListener {
        void onPositionSelected(int position);
    }

    /**
     * List given to the last setNewProductRecyclerView call; the right arrow bounds its step by
     * this list's size at tap time.
     */
    public List<MujiContentNewProduct> products;
    public RecyclerView recyclerView;
    public LinearLayout dotsLayout;

    public ItemPositionListener listener;

    private GestureTouchListener gestureTouchListener;
    private NewProductScrollListener newProductScrollListener;

    /**
     * One instance for the view's lifetime, passed to a on every setNewProductRecyclerView call;
     * the arrow handlers ask its d for the view whose position they step from.
     */
    public final v snapHelper = new v() {
        @NonNull
        @Override
        public int[] b(@NonNull RecyclerView.o layoutManager, @NonNull View targetView) {

            // When e is true the first entry is C of the target minus its left margin minus N, and
            // the second is always 0: C 120, margin 16 and N 24 give {80, 0}. Otherwise the
            // superclass result is returned.
            if (layoutManager.e()) {
                int[] out = new int[2];
                Rect rect = new Rect();
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.p) targetView.getLayoutParams();

                //addleft, add nothing top.
                out[0] = layoutManager.C(targetView) - layoutParams.leftMargin - layoutManager.N();
                out[1] = 0;
                return out;

            } else {
                return super.b(layoutManager, targetView);
            }
        }

        @Override
        public View d(RecyclerView.o manager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
            int firstViewFromLeft = linearLayoutManager.g1();
            int lastVisibleView = linearLayoutManager.l1();
            int lastView = manager.I() - 1;

            // Both ends of the list are checked before the superclass: g1 of 0 returns t(0), else
            // l1 equal to I() minus one returns t(l1). With I() 6, g1 3 and l1 5 the second case
            // gives t(5).
            if (firstViewFromLeft == 0) {
                return manager.t(firstViewFromLeft);
            } else if (lastView == lastVisibleView) {
                return manager.t(lastVisibleView);
            }

            return super.d(manager);
        }
    };

    /**
     * With a null context nothing is inflated and recyclerView and dotsLayout stay null, which the
     * other methods do not guard against.
     */
    public QuadaVexNewProductView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (getContext() != null) {
            LayoutInflater.from(getContext()).inflate(R.layout.from_muji_new_product, this);
            recyclerView = findViewById(R.id.from_muji_new_product_recycler);
            dotsLayout = findViewById(R.id.new_product_dots_indicator_layout);
        }
    }

    /**
     * 選択された丸部分のタブの表示変更処理
     *
     * @param index 選択する位置
     */
    public final void selectDot(int index) {

        // Every ImageView child gets the first drawable id, then only the child at index gets the
        // second; non-ImageView children are left alone.
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            if (dotsLayout.getChildAt(i) instanceof ImageView) {
                ((ImageView) dotsLayout.getChildAt(i)).setImageResource(2131231138);
            }
        }

        // getChildAt returns null for an index outside the children, so an out-of-range index
        // leaves every dot on the first id.
        ImageView imageView = (ImageView) dotsLayout.getChildAt(index);
        if (imageView != null) {
            imageView.setImageResource(2131231324);
        }
    }

    public int getFirstVisiblePosition(){
        final LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
        return layoutManager != null ?layoutManager.g1() :0;
    }

    /**
     * Product clicks call listener without a null check, so setOnClickListener must come first.
     */
    public void setNewProductRecyclerView(List<MujiContentNewProduct> items) {
        this.products = items;

        // The listener field is read when a product is tapped, not when this lambda is created, so
        // the most recently stored listener is called.
        final NewProductAdapter.NewProductClickListener productClickListener = (int index) -> {
            listener.onPositionSelected(index);
        };

        if (getContext() != null) {
            recyclerView.setAdapter(new NewProductAdapter(getContext(), items, productClickListener));
            //recyclerView をスナップさせる
            snapHelper.a(recyclerView);
            //タッチ操作制御
            if (gestureTouchListener != null) {
                // Removing the previous gesture listener first keeps only one attached when this
                // method runs again for a new list.
                recyclerView.removeOnItemTouchListener(gestureTouchListener);
            }
            gestureTouchListener = new GestureTouchListener(getContext());
            recyclerView.addOnItemTouchListener(gestureTouchListener);
            // スクロール処理
            if (newProductScrollListener != null) {
                recyclerView.removeOnScrollListener(newProductScrollListener);
            }
            newProductScrollListener = new NewProductScrollListener(this);
            recyclerView.addOnScrollListener(newProductScrollListener);

            //以下が丸部分の部分
            dotsLayout.removeAllViews();

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            layoutParams.setMargins(
                    getResources().getDimensionPixelSize(R.dimen.dot_indicator_margin_horizontal), 0,
                    getResources().getDimensionPixelSize(R.dimen.dot_indicator_margin_horizontal), 0
            );
            for (int i = 0; i < this.products.size(); i++) {
                if (getContext() != null) {
                    ImageView dot = new ImageView(getContext());
                    dot.setImageResource(2131231138);
                    dot.setLayoutParams(layoutParams);
                    // indexOf equals i unless an earlier product is equal to this one, in which
                    // case the dot scrolls to that earlier position.
                    int index = this.products.indexOf(this.products.get(i));
                    dot.setOnClickListener((view) -> {
                        recyclerView.smoothScrollToPosition(index);
                    });
                    dotsLayout.addView(dot);
                }
            }

            // Marks the first dot; with an empty list there is no child, so none is marked.
            selectDot(0);

            //左右矢印クリック
            ImageView newProductsItemLeftArrowImageView = (ImageView) findViewById(R.id.new_products_item_left_arrow_image);
            newProductsItemLeftArrowImageView.setOnClickListener((view) -> {
                if (recyclerView.getLayoutManager() != null) {
                    // The step starts from Q of the view snapHelper.d returns; at 0 nothing
                    // happens, so the left arrow never goes below the first item, and Q 3 scrolls
                    // to 2.
                    View centerView = snapHelper.d(recyclerView.getLayoutManager());
                    if (centerView != null) {
                        int position = recyclerView.getLayoutManager().Q(centerView);
                        if(position >= 1) {
                            recyclerView.smoothScrollToPosition(position - 1);
                        }
                    }
                }
            });

            ImageView newProductsItemRightArrowImageView = (ImageView) findViewById(R.id.new_products_item_right_arrow_image);
            newProductsItemRightArrowImageView.setOnClickListener((view) -> {
                if (recyclerView.getLayoutManager() != null) {
                    View centerView = snapHelper.d(recyclerView.getLayoutManager());
                    if (centerView != null) {
                        int position = recyclerView.getLayoutManager().Q(centerView);
                        // With 5 products, Q 4 does nothing and Q 2 scrolls to 3.
                        if(position < this.products.size() -1) {
                            recyclerView.smoothScrollToPosition(position + 1);
                        }
                    }
                }
            });
        }
    }


    /**
     * Overload taking an ItemPositionListener rather than a View.OnClickListener; it only stores
     * the callback product taps forward to.
     */
    public void setOnClickListener(ItemPositionListener listener) {
        this.listener = listener;
    }
}
