/*
 * Row of five star images showing a rating, where a star's selected state marks it as lit. XML
 * attributes choose the star size by code and whether taps change the rating. A tap lights the
 * tapped star and every star before it and then notifies the listener; getRate counts lit stars,
 * and setRate lights stars for a fractional rating rounded to halves, showing a half-star image
 * for a partial star when the view is not clickable.
 */
package net.velnebex.passport.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.R;

public class RateStarView extends LinearLayout implements View.OnClickListener {

    /**
     * code is the XML attribute value and does not follow declaration order: Middle is 2 and Large
     * is 1.
     */
    public enum StarSize {
        Small(0, R.drawable.rate_star, R.drawable.rate_half_star, R.dimen.review_star_margin_small),
        Middle(2, R.drawable.rate_star, R.drawable.rate_half_star, R.dimen.review_star_margin),
        Large(1, R.drawable.rate_star_large, R.drawable.rate_half_star_large, R.dimen.review_star_margin);

        public int code;

        public int starRes;

        public int halfStarRes;

        public int marginRes;

        private StarSize(int code, int res, int halfRes, int marginRes) {
            this.code = code;
            starRes = res;
            halfStarRes = halfRes;
            this.marginRes = marginRes;
        }

        /**
         * Any unknown code falls back to Small, e.g. 7 gives Small.
         */
        public static StarSize fromCode(int code) {
            StarSize starSize;
            switch (code) {
                case 1:
                    starSize = Large;
                    break;
                case 2:
                    starSize = Middle;
                    break;
                default:
                    starSize = Small;
            }
            return starSize;
        }
    }

    public interface OnRateChangedListener {

        void onRateChanged();

    }

    private StarSize size;

    /**
     * Fixed at construction from attribute index 0 (default false); it decides both tap handling
     * and half-star display.
     */
    private final boolean clickable;

    private List<ImageView> stars;

    private OnRateChangedListener listener;

    public RateStarView(Context context) {
        this(context, null);
    }

    public RateStarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RateStarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RateStarView);
        // Attribute index 1 holds the size code, defaulting to Small's code 0.
        size = StarSize.fromCode(a.getInteger(1, StarSize.Small.code));
        clickable = a.getBoolean(0, false);
        a.recycle();
        initStars(context);
    }

    private void initStars(Context context) {
        LayoutParams params;
        setOrientation(HORIZONTAL);
        stars = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(size.starRes);
            // onClick finds the tapped star's position by comparing these ids, so it relies on
            // them rising from the first star to the last.
            star.setId(View.generateViewId());
            // Stars in a non-clickable view are disabled and get no click listener.
            star.setEnabled(clickable);
            if (clickable) {
                star.setOnClickListener(this);
            }
            switch (size) {
                case Large:
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    break;
                case Middle:
                    // Example: density 2.0 gives 50x48 px; the int cast applies to density before
                    // multiplying, so density 1.5 becomes 1 and gives 25x24.
                    params = new LayoutParams((int) getResources().getDisplayMetrics().density * 25, (int)
                            getResources().getDisplayMetrics().density * 24);
                    break;
                default:
                    params = new LayoutParams((int) getResources().getDisplayMetrics().density * 15, (int)
                            getResources().getDisplayMetrics().density * 14);
            }
            // Only stars after the first get a start margin, so the row has no leading gap.
            if (stars.size() > 0) {
                params.setMargins(getResources().getDimensionPixelSize(size.marginRes), 0, 0, 0);
            }
            star.setLayoutParams(params);
            stars.add(star);
            addView(star);
        }
    }

    /**
     * Counts lit stars, so a half star counts as one: after setRate(2.5) this returns 3.
     */
    public int getRate() {
        int i = 0;
        for (ImageView star : stars) {
            if (star.isSelected()) {
                i++;
            }
        }
        return i;
    }

    @Override
    public void onClick(View v) {
        // The first star is always lit, and each later star is lit when the previous star's id is
        // below the tapped id; tapping the third star lights stars one to three and leaves four
        // and five unlit, giving 3.
        boolean select = true;
        for (View star : stars) {
            star.setSelected(select);
            select = star.getId() < v.getId();
        }
        if (listener != null) {
            listener.onRateChanged();
        }
    }

    public void setListener(OnRateChangedListener listener) {
        this.listener = listener;
    }

    public void setRate(double rate) {
        // Ratings below 0 or above the star count leave every star unchanged.
        if (!(rate < 0.0d) && !(rate > ((double) this.stars.size()))) {
            double last = 0.0d;
            for (ImageView star : this.stars) {
                // Rounds to the nearest half: 3.3 doubles to 6.6, rounds to 7, halves to 3.5.
                double thisValue = new BigDecimal(Math.round(new BigDecimal(rate).multiply(new BigDecimal(2)).doubleValue()))
                        .divide(new BigDecimal(2), 1, BigDecimal.ROUND_HALF_DOWN).doubleValue();
                // The star at position last is lit when last < thisValue; for 3.5 the stars at 0,
                // 1, 2 and 3 are lit and 4 is not, while unlit stars keep their current image.
                star.setSelected(last < thisValue);
                if (last < thisValue) {
                    // A gap below 1 means a partial star (3.5 minus 3 gives 0.5), drawn as a half
                    // star only when the view is not clickable.
                    if (clickable || thisValue - last == 0.0d || thisValue - last >= 1.0d) {
                        star.setImageResource(size.starRes);
                    } else {
                        star.setImageResource(size.halfStarRes);
                    }
                }
                last += 1.0d;
            }
        }
    }
}
