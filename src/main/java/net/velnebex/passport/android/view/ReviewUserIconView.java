/*
 * Frame showing a circular user icon with an optional official badge over it, each loaded from a
 * URL. init can resize each child from XML dimension attributes, where 0 keeps the size set in the
 * layout. setIcon and setOfficialBadge show or hide their child and start an image load only when
 * a URL is present. In the layout editor nothing is inflated, so both child fields stay null.
 */
package net.velnebex.passport.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.R;
import app.image.ImageLoader;
import net.velnebex.passport.android.widget.CircleImageView;

public class ReviewUserIconView extends FrameLayout {

    private CircleImageView icon;

    private ImageView officialIcon;

    public ReviewUserIconView(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context, null);
        }
    }

    public ReviewUserIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public ReviewUserIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    private void init(Context context, AttributeSet attrs) {
        int iconSize;
        int officialIconSize;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ReviewUserIconView);
            // Attribute index 1 is the icon size and 0 the badge size; default 0 means keep the
            // layout's own params.
            iconSize = a.getDimensionPixelSize(1, 0);
            officialIconSize = a.getDimensionPixelSize(0, 0);
            a.recycle();
        } else {
            officialIconSize = 0;
            iconSize = 0;
        }
        inflate(context, R.layout.view_review_user_icon, this);
        icon = (CircleImageView) findViewById(R.id.icon);
        if (iconSize != 0) {
            // The layout's params for the icon are replaced by a fresh square pair, so other
            // params it set in XML do not carry over.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(new FrameLayout.LayoutParams(iconSize,
                    iconSize));
            // 17 is Gravity.CENTER, keeping the resized icon centred in the frame.
            layoutParams.gravity = 17;
            icon.setLayoutParams(layoutParams);
        }
        officialIcon = (ImageView) findViewById(R.id.officialIcon);
        if (officialIconSize != 0) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(new FrameLayout.LayoutParams(officialIconSize, officialIconSize));
            // 8388693 is bottom combined with end gravity, pinning the badge to the bottom-end
            // corner.
            layoutParams.gravity = 8388693;
            officialIcon.setLayoutParams(layoutParams);
        }
    }

    public final void setOfficialBadge(boolean official, String officialIconUrl) {
        // Not official, or an empty or null URL, hides the badge and starts no load.
        if (!official || TextUtils.isEmpty(officialIconUrl)) {
            officialIcon.setVisibility(GONE);
            return;
        }
        officialIcon.setVisibility(VISIBLE);
        ImageLoader.displayImage(getContext(), officialIconUrl, officialIcon);
    }

    public void setIcon(String iconUrl) {
        // Cleared first so the previous bitmap is not shown while the new one loads or when the
        // URL is empty.
        icon.setImageBitmap(null);
        if (TextUtils.isEmpty(iconUrl)) {
            // INVISIBLE rather than GONE keeps the icon's space, so the surrounding layout does
            // not shift.
            icon.setVisibility(INVISIBLE);
            return;
        }
        icon.setVisibility(VISIBLE);
        ImageLoader.displayImage(getContext(), iconUrl, icon);
    }
}
