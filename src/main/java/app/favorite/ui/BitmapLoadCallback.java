/*
 * Receives a loaded bitmap through the BitmapCallback interface and shows it in one ImageView,
 * hiding the ProgressBar that stood in while it loaded. The constructor fixes the two target views
 * and a kind number. onBitmap switches on that kind, but every listed case and the default branch
 * run the same two steps, so the kind never changes what is shown. A null bitmap leaves both views
 * untouched, so the progress bar stays visible.
 */
package app.favorite.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.net2.BitmapCallback;

public final class BitmapLoadCallback implements BitmapCallback {
    /**
     * Kind number chosen by the creator; any value, including negatives or numbers above 19,
     * reaches the same two steps in onBitmap.
     */
    public final int kind;
    /**
     * Receives the bitmap; set once and reused by every onBitmap call on this instance.
     */
    public final ImageView imageView;
    /**
     * Hidden only after a non-null bitmap arrives; a null result leaves it as it was.
     */
    public final ProgressBar progressBar;

    /**
     * Stores the three values without checks; a null view only fails later, inside onBitmap, when
     * a non-null bitmap arrives.
     */
    public BitmapLoadCallback(ImageView imageView, ProgressBar progressBar, int kind) {
        this.kind = kind;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    /**
     * Takes the loaded image or null; with null nothing happens, so the image view keeps whatever
     * it showed before and the bar stays on screen.
     */
    @Override
    public final void onBitmap(Bitmap image) {
        switch (this.kind) {
            case 0:
                // The bitmap is set before the bar is removed, and both steps run only together,
                // so after this branch the image is visible and the bar is gone.
                if (image != null) {
                    imageView.setImageBitmap(image);
                    // GONE removes the bar from layout, not just hides it.
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 4:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 5:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 6:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 7:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 8:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 9:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 10:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 11:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 12:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 13:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 14:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 15:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 16:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 17:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 18:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
                break;
            case 19:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
                break;
            // Kinds outside 0 to 19 land here and are treated exactly like the numbered cases.
            default:
                if (image != null) {
                    imageView.setImageBitmap(image);
                    progressBar.setVisibility(View.GONE);
                }
        }

    }

}
