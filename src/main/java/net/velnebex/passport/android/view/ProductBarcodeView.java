/*
 * Shows a product barcode image fetched for a code, with the code printed beneath it, a loading
 * spinner and a no-image message. The state field decides what refresh shows: loaded shows the
 * image and starts a fetch, failed shows the message, and any other value, including the initial
 * loading state, hides the whole view. Callers set the code with setJanCode, set state and call
 * refresh. The image callback later switches state and child visibility by itself, using
 * barcodeBitmap to tell whether anything is already on screen.
 */
package net.velnebex.passport.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.velnebex.passport.android.R;
import app.image.ImageLoader;
import app.net2.ImageCallback;
import app.net2.RequestParams;
import net.velnebex.passport.android.service.BarcodeService;

public class ProductBarcodeView extends FrameLayout {

    /**
     * Holder for the int values stored in state.
     */
    public static final class BarcodeState {

        public static final int STATE_LOADING = 1;

        public static final int STATE_LOADED = 2;

        public static final int STATE_FAILED = 3;

        protected BarcodeState() {
        }
    }

    /**
     * Public and written both by callers and by the image callback.
     */
    public int state;

    /**
     * Null until a cached or loaded bitmap is shown; callbacks treat null as nothing on screen
     * yet.
     */
    Bitmap barcodeBitmap;

    ProgressBar loadingBar;

    ImageView barcodeImage;

    public interface OnBarcodeClickListener {

        void onBarcodeClick();

    }

    private String janCode;

    private BarcodeService barcodeService;

    OnBarcodeClickListener listener;

    public ProductBarcodeView(Context context) {
        super(context);
        init(context);
    }

    public ProductBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductBarcodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(21)
    public ProductBarcodeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.product_barcode, this);
        loadingBar = (ProgressBar) findViewById(R.id.loadingBarcode);
        barcodeImage = (ImageView) findViewById(R.id.barcodeImage);
        TextView barcodeNoView = (TextView) findViewById(R.id.barcodeNo);
        // The font is loaded from assets on every init, so that asset file must ship with the app.
        barcodeNoView.setTypeface(Typeface.createFromAsset(context.getAssets(), "MUJI Helvetica Light.otf"));
        // With the loading state, this first refresh takes the default branch and hides the view.
        state = BarcodeState.STATE_LOADING;
        refresh();
    }

    public final void refresh() {
        switch (this.state) {
            case BarcodeState.STATE_LOADED:
                setVisibility(VISIBLE);
                findViewById(R.id.noImageMsg).setVisibility(GONE);
                findViewById(R.id.barcodeNo).setVisibility(VISIBLE);
                ((TextView) findViewById(R.id.barcodeNo)).setText(janCode);
                barcodeImage.setVisibility(VISIBLE);
                barcodeImage.setImageBitmap(barcodeBitmap);
                // With a null code the view, number and image are shown but no fetch starts.
                if (janCode != null) {
                    TextView noImageMsg = (TextView) findViewById(R.id.noImageMsg);
                    noImageMsg.setVisibility(GONE);
                    // A new service is created on each refresh that fetches.
                    barcodeService = new BarcodeService(getContext());
                    BarcodeService service = barcodeService;
                    String code = janCode;
                    ImageCallback callback = new ImageCallback() {
                        @Override
                        public final void onError() {
                            // An error only replaces the image when nothing is shown yet; a cached
                            // bitmap stays visible and state is left unchanged.
                            if (barcodeBitmap == null) {
                                barcodeImage.setVisibility(View.GONE);
                                noImageMsg.setVisibility(View.VISIBLE);
                                loadingBar.setVisibility(INVISIBLE);
                                state = BarcodeState.STATE_FAILED;
                            }
                        }

                        @Override
                        public final void onLoaded(String url, Bitmap bitmap) {
                            // The spinner is hidden on every result, and the first bitmap shown
                            // also reveals the number and marks the state loaded.
                            loadingBar.setVisibility(INVISIBLE);
                            if (bitmap != null) {
                                barcodeImage.setImageBitmap(bitmap);
                                barcodeImage.invalidate();
                                if (barcodeBitmap == null) {
                                    findViewById(R.id.barcodeNo).setVisibility(VISIBLE);
                                    state = BarcodeState.STATE_LOADED;
                                }
                                barcodeBitmap = bitmap;
                            } else if (barcodeBitmap == null) {
                                barcodeImage.setVisibility(View.GONE);
                                noImageMsg.setVisibility(View.VISIBLE);
                                state = BarcodeState.STATE_FAILED;
                            }
                        }
                    };
                    String requestUrl = service.getBarcodeUrl(code);
                    // The cache is read before the network load so a stored image can be shown at
                    // once while the fresh one arrives through the callback.
                    Bitmap cachedBitmap = ImageLoader.getCachedBitmap(service.context, requestUrl, -1);
                    new ImageLoader().load(service.context, requestUrl, new RequestParams(), callback);
                    barcodeBitmap = cachedBitmap;
                    // A cache miss sets null here, clearing any earlier image.
                    barcodeImage.setImageBitmap(barcodeBitmap);
                    barcodeImage.setOnClickListener(new OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            if (listener != null) {
                                listener.onBarcodeClick();
                            }
                        }
                    });
                    // No cached image: show the spinner and return early; the number stays visible
                    // from above.
                    if (barcodeBitmap == null) {
                        loadingBar.setVisibility(VISIBLE);
                        state = BarcodeState.STATE_LOADED;
                        return;
                    }
                    // Cache hit: the number is shown and the spinner is left as it was.
                    findViewById(R.id.barcodeNo).setVisibility(VISIBLE);
                    state = BarcodeState.STATE_LOADED;
                }
                break;
            // No fetch happens here; only the message is shown, with image and number hidden.
            case BarcodeState.STATE_FAILED:
                setVisibility(VISIBLE);
                findViewById(R.id.noImageMsg).setVisibility(VISIBLE);
                findViewById(R.id.barcodeNo).setVisibility(GONE);
                barcodeImage.setVisibility(GONE);
                break;
            default:
                setVisibility(GONE);
        }
    }

    /**
     * Does not refresh; call refresh afterwards for the code to be shown and fetched.
     */
    public void setJanCode(String janCode) {
        this.janCode = janCode;
    }

    /**
     * The click handler reads this at tap time, so it may be set before or after refresh.
     */
    public void setListener(OnBarcodeClickListener listener) {
        this.listener = listener;
    }
}
