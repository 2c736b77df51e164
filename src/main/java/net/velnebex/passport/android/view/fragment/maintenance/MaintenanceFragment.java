/*
 * Shows a maintenance screen. The message and the link text come from the GeneralItem passed in
 * the arguments. When a barcode number is saved in the default shared preferences, it is shown
 * both as digits in groups of four and as a Code 128 image, and tapping the card area copies it to
 * the clipboard. onCreateView builds the screen and attaches copyCardNo to the card, and
 * copyCardNumber reads the preference again when tapped.
 */
package net.velnebex.passport.android.view.fragment.maintenance;

import app.ui.ClickHandler;

import app.listener.FragmentClickListener;

import app.handler3.PassportUtils;
import app.barcode.BarcodeBitmaps;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.GeneralItem;

public class MaintenanceFragment extends MujiBaseFragment {

    /**
     * layoutShowCopied is the "copied" notice. It keeps its layout visibility until copyCardNumber
     * makes it visible.
     */
    public View mContentView, layoutShowCopied = null;
    public GeneralItem item;
    public Bitmap barcodeBitmap;
    /**
     * Created together with the fragment, but attached to the card area only when a barcode number
     * is stored.
     */
    public final ClickHandler copyCardNo = new ClickHandler(this, 3);

    @Override
    public void loadData() {
        // Hides the shared header views and sets the maintenance title.
        hideHeaderViews();
        setHeaderTitle(this.getString(R.string.maintenance));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        //get data from parcelable
        item = getArguments().getParcelable("KEY_MAINTENANCE_ITEM");
        mContentView = inflater.inflate(R.layout.maintenance_card_view, container, false);

        layoutShowCopied = mContentView.findViewById(R.id.maintenance_layout_card_number_copied);
        Typeface typeFace = Typeface.createFromAsset(getActivity().getAssets(), "MUJI FONT Light.otf");

        Context context = PassportUtils.getAppContext(getActivity());
        String strBarcodeNo = "";

        // Without an application context, the barcode number stays empty, so the card section is
        // neither filled nor made clickable.
        if (context != null) {
            strBarcodeNo = PreferenceManager.getDefaultSharedPreferences(context).getString("barcodeNo", "");
            if (strBarcodeNo == null || strBarcodeNo.equals("")) {
                strBarcodeNo = "";
            }
        }

        // A null or empty preference value has been normalized to "" above, and in that case the
        // whole card section is skipped.
        if (!strBarcodeNo.isEmpty()) {
            ConstraintLayout layoutCardNo = mContentView.findViewById(R.id.maintenance_layout_card_number);
            layoutCardNo.setOnClickListener(copyCardNo);

            //insert a space after every 4 digits of the barcode number
            StringBuilder sb = new StringBuilder();
            // Example: "123456789" becomes "1234 5678 9". The pos != length check prevents a
            // trailing space, so "12345678" becomes "1234 5678".
            for (int i = 0; i < strBarcodeNo.length(); i++) {
                sb.append(strBarcodeNo.charAt(i));
                int pos = i + 1;
                if (pos % 4 == 0 && pos != strBarcodeNo.length())
                    sb.append(" ");
            }

            TextView cardNumberTxt = mContentView.findViewById(R.id.maintenance_card_number);
            cardNumberTxt.setTypeface(typeFace);
            cardNumberTxt.setText(sb.toString());

            ImageView imgBarcode = mContentView.findViewById(R.id.maintenance_barcode_view);
            // The unspaced number is encoded at the icon-size width and the barcode-view height.
            // If no bitmap results, the image view is hidden.
            barcodeBitmap = BarcodeBitmaps.code128(strBarcodeNo,
                    getResources().getDimensionPixelSize(R.dimen.list_item_icon_size),
                    getResources().getDimensionPixelSize(R.dimen.membership_barcode_view_height), null);
            if (barcodeBitmap == null) {
                imgBarcode.setVisibility(View.GONE);
            }
            imgBarcode.setImageBitmap(barcodeBitmap);
        }

        //set message
        TextView messageView = mContentView.findViewById(R.id.maintenance_message);
        // item comes from the KEY_MAINTENANCE_ITEM parcelable in the arguments and must be
        // non-null here. Option1 supplies the message, and option2 supplies the link text.
        messageView.setText(item.getOption1());

        TextView linkView = mContentView.findViewById(R.id.maintenance_link);
        linkView.setText(item.getOption2());
        linkView.setOnClickListener(new FragmentClickListener(MaintenanceFragment.this, 4));

        return mContentView;
    }

    /** A tap on the card number copies it (without the spaces) and says so. */
    public final void copyCardNumber() {
        Context context = PassportUtils.getAppContext(getActivity());
        if (context == null) {
            return;
        }
        // The stored value is read again rather than the displayed text. The notice made visible
        // below is not hidden again here.
        String barcodeNo = PreferenceManager.getDefaultSharedPreferences(context).getString("barcodeNo", "");
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("barcodeNo", barcodeNo));
        layoutShowCopied.setVisibility(View.VISIBLE);
    }

    /**
     * String resource ids that identify this screen to the base fragment's analytics.
     */
    @Override
    public Integer getPrimaryCode() {
        return R.string.ad_analytics_maintenance;
    }

    @Override
    public Integer getSecondaryCode() {
        return R.string.ad_analytics_my_page;
    }

}
