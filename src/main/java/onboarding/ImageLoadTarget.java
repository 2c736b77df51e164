package onboarding;

import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

/** Shows a picture of an onboarding page in its image view once loaded; kind names the page. */
public final class ImageLoadTarget extends DrawableImageViewTarget {

    public final int kind;

    public ImageLoadTarget(ImageView view, int kind) {
        super(view);
        this.kind = kind;
    }
}
