/*
 * Barcode screen for delivery items: it formats and draws the stored barcode number, starts
 * loading the delivery list and links part of the help text to a web page. All setup happens in
 * onCreateView. It requests the account, reads barcodeNo from the default shared preferences and
 * groups it in fours for display. It then renders a Code 128 bitmap and starts the paged list
 * request whose results go to loaderCallback. Clicks on the barcode area, the forgot link and the
 * data-open link go to DeliveryListActionClickListener with codes 2, 0 and 1.
 */
package net.velnebex.passport.android.view.fragment.favorite;

import app.barcode.BarcodeBitmaps;

import app.handler3.AdobeAnalyticsTracker;

import app.handler3.PassportUtils;

import app.api.ApiRequests;

import app.api.ServerListRequest;

import app.url.UrlBuilder;

import ui.bankaccount.PrefsUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.model.Delivery;

public class DeliveryListFragment extends MujiBaseFragment {

    public View rootView;

    public Typeface barcodeFont;
    public Bitmap barcodeBitmap;

    public ServerListRequest barcodeLoader;

    public List<Delivery> items = new ArrayList<>();

    /**
     * Retry view, made visible in onCreateView when the barcode bitmap cannot be built.
     */
    public View barcodeErrorView = null;

    public final DeliveryListCallback loaderCallback = new DeliveryListCallback(this);

    public final DeliveryListActionClickListener clickListener = new DeliveryListActionClickListener(this, 2);

    public final DeliveryListCallback retryListener = new DeliveryListCallback(this);

    @Override
    public final Integer getPrimaryCode() {
        return R.string.adobe_product_analytics_title__gcg_top_screen;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.adobe_channel_analytics_title__gcg_top_screen;
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getContext().getString(R.string.barcode_des));
        showBackButton();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.default_delivery_list, container, false);

        // The font is loaded from the activity's assets and applied to the barcode number text
        // below.
        barcodeFont = Typeface.createFromAsset(getActivity().getAssets(), "MUJI FONT Light.otf");

        ApiRequests request = new ApiRequests(getActivity());
        request.getAccount();

        barcodeErrorView = rootView.findViewById(R.id.retry_layout);

        ((ConstraintLayout)rootView.findViewById(R.id.barcodeLinearLayout)).setOnClickListener(clickListener);

        Context appContext = PassportUtils.getAppContext(getActivity());
        String code = "";

        // Without an app context, or with no stored value, code stays empty and the number text
        // shows blank.
        if (appContext != null) {
            code = PreferenceManager.getDefaultSharedPreferences(appContext).getString("barcodeNo", "");
            if (code == null || code.equals("")) {
                code = "";
            }
        }

        StringBuilder sb = new StringBuilder();
        // A space follows each fourth digit except at the very end: 12345678901 becomes "1234 5678
        // 901", and 12345678 becomes "1234 5678" with no trailing space.
        for (int i = 0; i < code.length(); i++) {
            sb.append(code.charAt(i));
            // 4桁ごとに空白を入れる
            if ((i + 1) % 4 == 0 && (i + 1) != code.length()) {
                sb.append(" ");
            }
        }

        TextView barcodeTextView = (TextView) rootView.findViewById(R.id.barcode_no);
        barcodeTextView.setTypeface(barcodeFont);
        barcodeTextView.setText(sb.toString());

        AppCompatImageView imageView = (AppCompatImageView) rootView.findViewById(R.id.barcode_imageview);
        // Built at the barcode width and height dimensions. A null result reveals the retry view,
        // and the null bitmap is still set on the image view.
        barcodeBitmap = BarcodeBitmaps.code128(code, getResources().getDimensionPixelSize(R.dimen.width_barcode), getResources().getDimensionPixelSize(R.dimen.height_barcode), null);

        if (barcodeBitmap == null) {
            barcodeErrorView.setVisibility(View.VISIBLE);
        }

        imageView.setImageBitmap(barcodeBitmap);

        // A ServerListRequest of type 2 reporting to loaderCallback; the listener must be set
        // before requestNextPage starts the load.
        barcodeLoader = new ServerListRequest(getActivity(), 2);
        barcodeLoader.listener = loaderCallback;

        // The progress indicator is shown before requestNextPage(), and only when the host is a
        // ModalActivity.
        if (getActivity() != null && getActivity() instanceof ModalActivity) {
            ((ModalActivity) getActivity()).setLoadingVisible(true);
        }

        barcodeLoader.requestNextPage();

        ((TextView) rootView.findViewById(R.id.barcode_forgot)).setOnClickListener(new DeliveryListActionClickListener(this, 0));
        ((TextView) rootView.findViewById(R.id.delivery_data_open)).setOnClickListener(new DeliveryListActionClickListener(this, 1));

        String beforeText = getString(R.string.barcodenotify_description_menu);
        SpannableString spannableText = new SpannableString(beforeText);

        String gcgText = getString(R.string.gcg_help_text);
        String uri = UrlBuilder.build(getString(R.string.gcghelp), getString(R.string.agree_format_param), true);
        // The link spans from the first occurrence of gcg_help_text to the end of the description:
        // in a 40-character text where the help text starts at 30, characters 30 to 40 link to the
        // built help URI. If the help text is absent, indexOf gives -1 and setSpan throws.
        spannableText.setSpan(new WebViewLinkSpan(this, uri), beforeText.indexOf(gcgText), beforeText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView descriptionTextView = (TextView) rootView.findViewById(R.id.description);
        descriptionTextView.setText(spannableText);
        // LinkMovementMethod is what lets the TextView pass clicks to the link span.
        descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());

        return rootView;
    }

    @Override
    public final void onResume() {
        // The screen view is reported on every resume under the channel title for this screen.
        PrefsUtil.trackScreenView(AdobeAnalyticsTracker.create(getContext()), getActivity(), getString(R.string.adobe_channel_analytics_title__gcg_top_screen));
        super.onResume();
    }
}
