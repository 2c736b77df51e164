package jp.caldato.sdk.android.ui.view.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

public final class ImageViewBindingAdapter {

    public static final ImageViewBindingAdapter INSTANCE = new ImageViewBindingAdapter();

    private ImageViewBindingAdapter() {
    }

    /**
     * Static, so data binding calls it without INSTANCE. It maps caldato:imageBitmap straight to
     * setImageBitmap.
     */
    @BindingAdapter({"caldato:imageBitmap"})
    public static final void loadImage(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }
}
