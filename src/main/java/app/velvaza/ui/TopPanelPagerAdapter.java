/*
 * Pager adapter that builds one carousel page per top panel image and hands taps back through an
 * ItemNavigationCallback. Each page first tries a cached bitmap and sizes it to the screen width.
 * On a miss it shows a progress view and loads the image into the view with a TaskDispatcher
 * callback. A page with a link gets a ClickListener of kind 0 that passes a link tagged with panel
 * and image numbers to listener. The inflated view itself is the page key, so destroyItem and
 * isViewFromObject both work on it.
 */
package app.velvaza.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.velvaZa.VelvaZaTopPanelImages;
import net.velnebex.passport.android.view.adapter.velvaZa.VelvaZaTopPanelCarouselViewPager;

import app.net2.CacheCategory;
import app.barcode.ItemNavigationCallback;
import app.dispatch2.CallbackDispatcher;
import androidx.viewpager.widget.PagerAdapter;
import app.handler2.TaskDispatcher;
import app.url.UrlBuilder;
import app.handler3.PassportUtils;

public final class TopPanelPagerAdapter extends PagerAdapter {
    /**
     * The carousel this adapter serves; its currentIndex gives the panel number written into each
     * link.
     */
    public final VelvaZaTopPanelCarouselViewPager pager;
    public final List images;
    public final LayoutInflater inflater;
    public final Context context;

    /**
     * Receives the tagged link through ClickListener when a page with a link is tapped.
     */
    public final ItemNavigationCallback listener;

    public TopPanelPagerAdapter(VelvaZaTopPanelCarouselViewPager pager, Context context, List images, ItemNavigationCallback listener) {
        this.pager = pager;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.images = images;

        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View viewItem = inflater.inflate(R.layout.grid_top_panel_carousel,
                container,
                false);

        final ImageView imageView = viewItem.findViewById(R.id.img_top_panel_carousel);
        if (!TextUtils.isEmpty(((VelvaZaTopPanelImages) images.get(position)).getImageUrl())) {
            imageView.setVisibility(View.VISIBLE);

            // load image
            View progress = viewItem.findViewById(R.id.progress_top_panel_carousel);
            String url = UrlBuilder.addQueryParameter(((VelvaZaTopPanelImages) images
                    .get(position)).getImageUrl(), "im", "Resize,width=800");

            // Synchronous cache lookup; a null result takes the loading branch below.
            Bitmap bitmap = CallbackDispatcher.loadBitmap(context, url, -1, CacheCategory.IMAGE);
            // set image on cache hit
            if (bitmap != null) {
                progress.setVisibility(View.GONE);

                final int width = PassportUtils.getScreenSize(context).x;
                // Scales to the screen width while keeping the aspect ratio: a 1080 pixel wide
                // screen and an 800 by 400 bitmap give 1080 * 400 / 800 = 540, with integer
                // division dropping any fraction.
                final int height = width * bitmap.getHeight() / bitmap.getWidth();
                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.height = height;
                imageView.setLayoutParams(params);

                imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, width, height, true));
            }
            // load image on cache miss
            else {
                progress.setVisibility(View.VISIBLE);
                CallbackDispatcher.loadInto(context,
                        url,
                        null,
                        imageView,
                        null,
                        new TaskDispatcher(this,
                                imageView,
                                progress,
                                7,
                                false),
                        true);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }

        // handle presses
        if (!TextUtils.isEmpty(((VelvaZaTopPanelImages) images.get(position)).getLinkUrl())) {
            // The link gets one extra query parameter whose key and value come from string
            // resources, the value formatted with 1-based panel and image numbers; panel index 0
            // and position 2 give 1 and 3.
            final String description = UrlBuilder.addQueryParameter(((VelvaZaTopPanelImages) images.get(position)).getLinkUrl(),
                    context.getString(R.string.key_action_present_one),
                    context.getString(R.string.view_title_topbanner_image, pager.currentIndex + 1, position + 1));

            ConstraintLayout carouselLayout = viewItem.findViewById(R.id.top_panel_carousel_layout);
            carouselLayout.setOnClickListener(new ClickListener(0, this, description));
        }

        container.addView(viewItem);

        return viewItem;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // Identity check against the key returned by instantiateItem; the cast needs every key to
        // be a ConstraintLayout.
        return view == ((ConstraintLayout) obj);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
