/*
 * RecyclerView adapter that shows one of three layouts, fixed by viewType: top panels that each
 * hold an image carousel (0), selectable size options (1), or recent category rows (any other
 * value). For top panels it builds a TopPanelPagerAdapter and a PageChangeListener per carousel
 * and restores each carousel's page from VelvaZaFragment.savedTopPanels. Once the last panel is
 * bound, it decides which carousels auto scroll. Size and category rows bind text and images from
 * items and attach click listeners carrying this adapter and the row position.
 */
package app.velvaza.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.velvaZa.VelvaZaTopPanelImages;
import net.velnebex.passport.android.model.velvaZa.SkuMappingSize;
import net.velnebex.passport.android.model.velvaZa.TopPanel;
import net.velnebex.passport.android.model.search.RecentCategories;
import net.velnebex.passport.android.view.adapter.velvaZa.VelvaZaTopPanelCarouselViewPager;
import net.velnebex.passport.android.view.fragment.velvaZa.VelvaZaFragment;

import app.barcode.ItemNavigationCallback;
import app.dispatch2.CallbackDispatcher;
import app.favorite.ui.BitmapLoadCallback;
import app.home.list.ProductRowHolder;
import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;
import app.url.UrlBuilder;

public final class SectionAdapter extends BaseRecyclerAdapter {
    /**
     * 0 for top panels, 1 for size options, any other value for recent categories; fixed for the
     * adapter's lifetime.
     */
    public final int viewType;
    public Context context;
    /**
     * Raw list whose elements are TopPanel, SkuMappingSize or RecentCategories according to
     * viewType, cast on every use.
     */
    public List items;

    /**
     * Passed to the carousels as an ItemNavigationCallback for top panels; the size option
     * constructor stores a ListHolder here.
     */
    public Object listener;

    /**
     * Leaves context, items and listener unset; they must be assigned before top panel or size
     * option rows are created, since those inflate with context.
     */
    public SectionAdapter(int viewType) {
        this.viewType = viewType;
    }

    // size options
    public SectionAdapter(Context context, List items, ListHolder listener) {
        this.viewType = 1;
        this.context = context;
        this.items = items;
        this.listener = listener;

        // Clears every selection so the list starts with no size highlighted.
        for (int i = 0; i < items.size(); i++) {
            ((SkuMappingSize) items.get(i)).setSelected(false);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup group, int type) {
        switch (viewType) {
            // top panel
            case 0: {
                View v = LayoutInflater.from(context).inflate(R.layout.grid_top_panel,
                        group, false);
                CarouselHolder holder = new CarouselHolder(v);
                holder.carousel = v.findViewById(R.id.pager_top_panel);

                return holder;
            }

            // size options
            case 1: {
                final View v = LayoutInflater.from(context).inflate(R.layout.item_category_alert,
                        group,
                        false);

                final TextItemViewHolder holder = new TextItemViewHolder(v);
                holder.label = v.findViewById(R.id.category_name);

                return holder;
            }

            // recent categories
            default: {
                // Unlike the other two layouts this one inflates with the parent's context, so it
                // does not depend on the context field.
                final View view = LayoutInflater.from(group.getContext())
                        .inflate(R.layout.item_product_row, group, false);

                final ProductRowHolder holder = new ProductRowHolder(view);
                holder.container = view.findViewById(R.id.product_row_container);
                holder.titleView = view.findViewById(R.id.product_row_title);
                holder.subtitleView = view.findViewById(R.id.product_row_subtitle);
                holder.imageView = view.findViewById(R.id.product_row_image);
                holder.progressBar = view.findViewById(R.id.product_row_image_progress);

                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int pos) {
        switch (viewType) {
            // top panel
            case 0: {
                final CarouselHolder topHolder = (CarouselHolder) holder;
                topHolder.carousel.setVisibility(View.VISIBLE);
                final List<TopPanel> content = this.items;

                final List<VelvaZaTopPanelImages> nsImages = content.get(pos)
                        .getVelvaZaTopPanelImagesList();

                // bind the panel's images into the carousel
                if (context != null) {
                    VelvaZaTopPanelCarouselViewPager carousel = topHolder.carousel;
                    carousel.context = context;
                    carousel.currentIndex = pos;
                    carousel.images = nsImages;
                    // Keeps every image page alive off screen by setting the limit to the image
                    // count, which is also stored as pageCount for the range check below.
                    carousel.setOffscreenPageLimit(carousel.pageCount = nsImages.size());
                    carousel.setAdapter(new TopPanelPagerAdapter(carousel, carousel.context, carousel.images,
                            (ItemNavigationCallback) listener));
                    carousel.setOnPageChangeListener(new PageChangeListener(carousel, 0));

                    // restore the previously selected page, falling back to the first one
                    if (VelvaZaFragment.savedTopPanels != null
                            && VelvaZaFragment.savedTopPanels.size() >= carousel.currentIndex + 1) {
                        if (((TopPanel) VelvaZaFragment.savedTopPanels.get(carousel.currentIndex)).getSelectPage()
                                > carousel.pageCount - 1) {
                            carousel.setCurrentItem(0, false);
                        } else {
                            carousel.setCurrentItem(
                                    ((TopPanel) VelvaZaFragment.savedTopPanels.get(carousel.currentIndex)).getSelectPage(),
                                    false);
                        }
                    }
                } else {
                    throw new RuntimeException();
                }

                // Stores this carousel on its model so the loop below can start its auto scroll.
                content.get(pos).setCarouselViewPager(topHolder.carousel);

                // on the last panel, restore the auto scroll state of every carousel
                if (pos == content.size() - 1) {
                    for (int i = 0; i < content.size(); i++) {
                        // Panels without saved state use their own carousel flag, the rest their
                        // saved timer flag; with three panels and two saved entries, panels 0 and
                        // 1 follow savedTopPanels and panel 2 follows isCarouselFlag.
                        if (VelvaZaFragment.savedTopPanels == null
                                || VelvaZaFragment.savedTopPanels.size() < i + 1) {
                            if (content.get(i).isCarouselFlag()) {
                                // When the flag is set but no carousel is stored, the shared timer
                                // flag is left as it was.
                                if (content.get(i).getCarouselViewPager() != null) {
                                    ((TopPanel) VelvaZaFragment.sharedTopPanels.get(i)).setTimerFlg(true);
                                    content.get(i).getCarouselViewPager().startAutoScroll();
                                }
                            } else {
                                ((TopPanel) VelvaZaFragment.sharedTopPanels.get(i)).setTimerFlg(false);
                            }
                        } else {
                            if (((TopPanel) VelvaZaFragment.savedTopPanels.get(i)).isTimerFlg()) {
                                if (content.get(i).getCarouselViewPager() != null) {
                                    ((TopPanel) VelvaZaFragment.sharedTopPanels.get(i)).setTimerFlg(true);
                                    content.get(i).getCarouselViewPager().startAutoScroll();
                                }
                            } else {
                                ((TopPanel) VelvaZaFragment.sharedTopPanels.get(i)).setTimerFlg(false);
                            }
                        }
                    }
                }
                break;
            }


            // size options
            case 1: {
                TextItemViewHolder textHolder = (TextItemViewHolder) holder;
                textHolder.label.setText(((SkuMappingSize) items.get(pos)).getSizeLabel());

                // The background reflects the SkuMappingSize selection flag; the click listener
                // below receives this adapter, the holder and the position.
                if (((SkuMappingSize) items.get(pos)).isSelected()) {
                    textHolder.label.setBackground(ContextCompat.getDrawable(context,
                            R.drawable.bg_category_alert_selected_ripple));
                } else {
                    textHolder.label.setBackground(ContextCompat.getDrawable(context,
                            R.drawable.bg_category_alert_ripple));
                }

                // handle item click
                textHolder.label.setOnClickListener(new ItemActionListener(this,
                        textHolder,
                        pos,
                        4));

                break;
            }

            // recent categories
            default:
            // Nothing is bound when context or items is null, so a recycled row keeps its previous
            // content.
            final ProductRowHolder productHolder = (ProductRowHolder) holder;
            if (context != null && items != null) {

                productHolder.titleView.setText(((RecentCategories) items
                        .get(pos)).getName());
                if (!TextUtils.isEmpty(((RecentCategories)
                        items.get(pos)).getDescription())) {
                    productHolder.subtitleView.setText(((RecentCategories)
                            items.get(pos)).getDescription());
                    productHolder.subtitleView.setVisibility(View.VISIBLE);
                } else {
                    productHolder.subtitleView.setVisibility(View.GONE);
                }
                String url = ((RecentCategories)
                        items.get(pos)).getImageUrl();
                final ViewGroup.MarginLayoutParams containerParams = (ViewGroup.MarginLayoutParams) productHolder.container
                        .getLayoutParams();
                // With an image the row gets the normal left margin and a loader with a progress
                // bar; without one both are hidden and the larger margin is used.
                if (!TextUtils.isEmpty(url)) {

                    productHolder.imageView.setVisibility(View.VISIBLE);
                    productHolder.progressBar.setVisibility(View.VISIBLE);
                    containerParams.leftMargin = context.getResources()
                            .getDimensionPixelSize(R.dimen.spacing_normal);

                    // The image is requested through a URL with the resize query parameter added,
                    // not the raw URL from the model.
                    url = UrlBuilder.addQueryParameter(url, "im", "Resize,width=160");
                    CallbackDispatcher.loadInto(context,
                            url,
                            null,
                            productHolder.imageView,
                            productHolder.progressBar,
                            new BitmapLoadCallback(productHolder.imageView,
                                    productHolder.progressBar,
                                    16),
                            true);

                } else {
                    productHolder.imageView.setVisibility(View.GONE);
                    productHolder.progressBar.setVisibility(View.GONE);
                    containerParams.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.spacing_big);
                }
                // The click listener gets the position captured at bind time together with this
                // adapter.
                productHolder.itemView.setOnClickListener(new ItemClickListener(pos, 6, this));
                break;
            }

        }
    }

    @Override
    public int getItemCount() {
        // Size option and top panel lists show every item and need items to be non-null; recent
        // categories show at most five, so eight items give 5 and a null list gives 0.
        switch (viewType) {
            // size options
            case 1: {
                return items.size();
            }

            // top panel
            case 0: {
                return items.size();
            }

            // recent categories, at most five
            default: {
                int size = 0;
                if (items != null) {
                    size = items.size();
                }
                return Math.min(5, size);
            }
        }
    }
}
