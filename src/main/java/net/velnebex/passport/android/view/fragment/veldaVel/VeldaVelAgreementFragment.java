/*
 * Drives the terms screen: onCreateView reads the arguments, loads the terms page into a WebView
 * with JavaScript and DOM storage on, and wires the check box and agree button to
 * AgreementClickListener with indexes 0 and 1. Server answers go to the two
 * VeldaVelAgreementCallback fields. A file input on the page is served after permission requests
 * 1002 and 1003, through launchFileChooser with request code 1 and then onActivityResult, which
 * hands the picked Uri to filePathCallback. onStart shows the forced agreement alert once, and a
 * dialog result of 403 opens mail confirmation.
 */
package net.velnebex.passport.android.view.fragment.veldaVel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import app.api.ServerListRequest;
import app.url.UrlBuilder;
import app.veldavel.AgreementClickListener;
import app.veldavel.FileChooserClient;
import app.veldavel.MultiModeWebViewClient;
import app.veldavel.VeldaVelAgreementCallback;
import dialoglistener.DialogResultListener;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.fragment.other.RestoreMailFragment;
import net.velnebex.passport.android.model.GeneralItem;
import net.velnebex.passport.android.model.GeneralList;

/**
 * Terms of Passport Pay. Agreeing registers the pay agreement with a pay UUID (the stored one, or
 * a new one) and continues to the choice of the authentication method. A forced re-agreement only
 * records the new terms version and returns to the main screen.
 */
public class VeldaVelAgreementFragment extends MujiBaseFragment implements DialogResultListener {

    public View rootView;
    public WebView webView;
    public CheckBox agreeCheckBox;
    public Button agreeButton;
    public View progressView;
    public boolean agreed;
    /**
     * Set from the arguments in onCreateView and read by loadData and onStart.
     */
    public boolean forcedAgreement;
    public GeneralList generalList;
    public String beforeFragment;
    public String payUuid;
    /**
     * Deep-link and app-link values copied from the arguments; each is null when its key is
     * absent.
     */
    public String schemeShopCode;
    public String schemeJanCode;
    public String schemeRoomNo;
    public String schemeQuadaVex;
    public String appLinkWeb;
    public String appLinkTop;
    public String appLinkShop;
    public String target;
    public String mp;
    /** Loads the terms list; its pay item gives the version recorded on agreement. */
    public ServerListRequest generalListLoader;
    /**
     * Pending answer for the page's file input; the permission and activity result handlers give
     * it one value and then clear it, so it is answered only once.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public WebChromeClient.FileChooserParams fileChooserParams;
    /** Answer of the agreement registration. */
    public final VeldaVelAgreementCallback checkListener = new VeldaVelAgreementCallback(this, 0);
    /** Answer of the terms list, which starts the registration. */
    public final VeldaVelAgreementCallback buttonListener = new VeldaVelAgreementCallback(this, 1);

    public static void setProgressVisible(VeldaVelAgreementFragment fragment, boolean visible) {
        // Does nothing before onCreateView has set progressView.
        if (fragment.progressView != null) {
            fragment.progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.pay_agreement_title));
        if (!forcedAgreement) {
            showBackButton();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_velda_vel_agreement, container, false);
        // A missing arguments bundle becomes an empty one, so every read below falls back to false
        // or null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        forcedAgreement = args.getBoolean("forcedAgreement", false);
        // Null when absent; onStart then skips the forced agreement alert.
        generalList = args.getParcelable("generalList");
        beforeFragment = args.getString("beforeFragment");
        schemeShopCode = args.getString("scheme_shop_code");
        schemeJanCode = args.getString("scheme_jan_code");
        schemeRoomNo = args.getString("scheme_room_no");
        schemeQuadaVex = args.getString("scheme_from_muji");
        appLinkWeb = args.getString("app_link_web");
        appLinkTop = args.getString("app_link_top");
        appLinkShop = args.getString("app_link_shop");
        target = args.getString("target");
        mp = args.getString("mp");

        progressView = rootView.findViewById(R.id.progress_view);
        webView = rootView.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new FileChooserClient(this, 0));
        webView.setWebViewClient(new MultiModeWebViewClient(this, 0));
        // The terms address is built from two string resources, the corporate domain and the terms
        // path.
        webView.loadUrl(UrlBuilder.buildWebUrl(getString(R.string.url_corporate_domain), getString(R.string.web_url_pay_terms_and_conditions), false));

        agreeCheckBox = rootView.findViewById(R.id.check_agree);
        agreeButton = rootView.findViewById(R.id.button_agree);
        agreeCheckBox.setOnClickListener(new AgreementClickListener(this, 0));
        agreeButton.setOnClickListener(new AgreementClickListener(this, 1));
        // The agree button is disabled again each time the view is built.
        agreeButton.setEnabled(false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A forced re-agreement explains itself once, with the number of changed terms.
        Bundle args = getArguments();
        // All four must hold: forced mode, arguments present, the one-shot flag set and a terms
        // list.
        if (forcedAgreement && args != null && args.getBoolean("needsShowForcedAgreementDialog", false) && generalList != null) {
            // Clearing the flag in the arguments bundle itself keeps it cleared for later onStart
            // calls, such as after returning from another activity.
            args.putBoolean("needsShowForcedAgreementDialog", false);
            GeneralItem item = generalList.getMujiVeldaVelItem();
            // Without a pay item no alert is shown, but the flag above is already cleared.
            if (item != null) {
                // The title takes the size of the whole terms list, so with three items it is
                // formatted with 3; the body is the pay item's option3 text.
                AlertDialogFragment.newInstance(this, 200,
                        getString(R.string.forced_agreement_dialog_title, generalList.getList().size()),
                        item.getOption3()).showDialog(getFragmentManager());
            }
        }
    }

    /** Opens the picker for the file the terms page asks for. */
    public final void launchFileChooser() {
        // Without chooser parameters from the page, any file type is offered.
        Intent intent = fileChooserParams != null ? fileChooserParams.createIntent() : new Intent(Intent.ACTION_GET_CONTENT).setType("*/*");
        // Request code 1 brings the pick back to the first branch of onActivityResult.
        startActivityForResult(Intent.createChooser(intent, null), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, as for a cancelled request, counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // When 1002 is granted, write storage is requested as 1003 if it is not yet held;
        // otherwise the chooser opens at once.
        if (requestCode == 1002 && granted) {
            if (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1003);
            } else {
                launchFileChooser();
            }
        } else if (requestCode == 1003 && granted) {
            launchFileChooser();
        } else if ((requestCode == 1002 || requestCode == 1003) && filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (filePathCallback != null) {
                // A cancelled pick or missing data gives null; RESULT_OK with one content Uri
                // gives a one-element array.
                Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
                filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
                filePathCallback = null;
            }
        } else if (requestCode == 100 && getActivity() != null) {
            // Back from the prepaid management page opened after agreeing from the prepaid
            // description: the pay flow is over.
            getActivity().finish();
        }
    }

    @Override
    public void onDialogResult(int requestCode) {
        // 403: the account must be confirmed by mail first.
        if (requestCode == 403) {
            // Opens RestoreMailFragment in a ModalActivity; other dialog codes, such as the 200 of
            // the forced agreement alert, do nothing here.
            Intent intent = new Intent(getContext(), ModalActivity.class);
            intent.putExtra("fragmentClass", RestoreMailFragment.class);
            startActivityForResult(intent, 0);
        }
    }
}
