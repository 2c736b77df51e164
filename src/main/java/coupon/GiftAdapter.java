/*
 * Adapter for a coupon list with no coupons, showing a zero count row, the member's barcode row
 * and an empty-state row. The row kind depends only on position, so items only sets how many rows
 * there are. context must be set before any row is created or bound.
 */
package coupon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.barcode.BarcodeBitmaps;
import app.handler3.PassportUtils;
import net.velnebex.passport.android.R;

/**
 * Coupon list without coupons: the count row (0), the member barcode and a "no coupons" row.
 */
public final class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.RowHolder> {

    public final int mode;
    public Context context;
    public List items;
    public Object listener;
    public Typeface typeface;

    public GiftAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows. Each item after the third adds one more empty-state row.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the count row, 1 the barcode row, and every later position is 2, the
        // empty-state layout.
        return Math.min(position, 2);
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        int layout = viewType == 0 ? R.layout.coupon_count_row : viewType == 1 ? R.layout.coupon_barcode_row : R.layout.coupon_empty_row;
        return new RowHolder(inflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        int type = getItemViewType(position);
        // The count row always shows zero, whatever items holds. Type 2 rows get nothing beyond
        // their layout.
        if (type == 0) {
            ((TextView) holder.itemView.findViewById(R.id.coupon_count_text)).setText(context.getString(R.string.coupon_count, 0));
        } else if (type == 1) {
            Context appContext = PassportUtils.getAppContext(context);
            // With no application context or no stored barcodeNo, the number is blank.
            String barcodeNo = appContext != null ? PreferenceManager.getDefaultSharedPreferences(appContext).getString("barcodeNo", "") : "";
            TextView number = holder.itemView.findViewById(R.id.coupon_barcode_number);
            number.setTypeface(typeface);
            number.setText(barcodeNo);
            ImageView image = holder.itemView.findViewById(R.id.coupon_barcode_image);
            // A blank number makes no barcode, and the null bitmap clears the image, so a recycled
            // row never keeps an earlier barcode.
            Bitmap bitmap = barcodeNo.isEmpty() ? null : BarcodeBitmaps.code128(barcodeNo,
                    context.getResources().getDimensionPixelSize(R.dimen.coupon_barcode_width),
                    context.getResources().getDimensionPixelSize(R.dimen.coupon_barcode_height), null);
            image.setImageBitmap(bitmap);
        }
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(View view) {
            super(view);
        }
    }
}
