package net.velnebex.passport.android.service;

import android.content.Context;

import app.url.UrlBuilder;
import net.velnebex.passport.android.R;

/**
 * Where the barcode image of a product (its JAN code) is served.
 */
public final class BarcodeService {

    public final Context context;

    public BarcodeService(Context context) {
        this.context = context;
    }

    public String getBarcodeUrl(String janCode) {
        return UrlBuilder.build(context.getString(R.string.url_domain), context.getString(R.string.api_path_product_barcode, janCode));
    }
}
