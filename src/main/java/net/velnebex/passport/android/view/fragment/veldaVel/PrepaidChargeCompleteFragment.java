/*
 * Shows the completion screen that follows a prepaid charge or electronic payment. onCreate
 * prepares a one-stream sound pool with a bell sound and reads tradeType, and onCreateView then
 * uses tradeType to pick the title. onViewCreated shows a touch-blocking progress overlay and
 * sends two requests through the same client: one to the charge-result path and one to the
 * cancel-charge path. Static helpers take the fragment as a parameter and write formatted amounts
 * into its views. A back press cancels the client, clears the overlay, sets the SET result and
 * finishes the host activity.
 */
package net.velnebex.passport.android.view.fragment.veldaVel;

import app.dispatch.DispatchingHandler;

import app.handler3.LocaleConstants;

import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import navigation.FragmentBackHandler;

import com.google.android.material.button.MaterialButton;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.SettingStatus;

import app.client.AppHelper;

import app.concurrent.NetUtilsKt;

import app.api.ApiRequests;

import request.RequestFactory;

import app.url.UrlBuilder;

import app.ui.ClickHandler;

import app.net2.RequestParams;

public class PrepaidChargeCompleteFragment extends MujiBaseFragment implements FragmentBackHandler {
    /**
     * Created in onCreate; both request URLs in onViewCreated are built from its context field,
     * and onBackPressed cancels it.
     */
    public ApiRequests paymentClient;
    public View rootView;
    /**
     * Read in onCreate, which runs before onCreateView, so the title choice always sees the
     * argument value.
     */
    public int tradeType;
    public MaterialButton completeButton;

    public SoundPool soundPool;
    public int soundId;


    /**
     * Passed as the callback for the charge-result request; it is built with a reference to this
     * fragment.
     */
    public final DispatchingHandler successListener = new DispatchingHandler(this, 8);

    @Override
    public final void showAlert(String message) {
        AlertDialogFragment.newInstance(message).show(getFragmentManager());
    }

    /**
     * Passed as the callback for the cancel-charge request; unlike successListener it is built
     * without a reference to this fragment.
     */
    public final AppHelper cancelListener = new AppHelper(6);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        paymentClient = new ApiRequests(getContext());

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        soundPool = new SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(1)
                .build();
        // load returns the sound's ID at once while loading continues in the background; the pool
        // and this sound are freed in onDestroy.
        soundId = soundPool.load(getContext(), R.raw.bell, 1);//リソースをIDで指定

        // Arguments must be set before the fragment is created, or getArguments() returns null
        // here; a missing key reads as 0.
        tradeType = getArguments().getInt("tradeType");

    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy, so nothing can play from this pool afterwards.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_prepaid_charge_complete, viewGroup, false);

        TextView completeTitleView = rootView.findViewById(R.id.passport_pay_complete_title);
        // tradeType 2 gives the electronic payment title; 0, 1 or any other value gives the
        // prepaid charge title.
        if(tradeType == 2) {
            completeTitleView.setText(getString(R.string.passport_pay_electronic_complete_title));

        } else {
            completeTitleView.setText(getString(R.string.passport_pay_prepaid_charge_complete_title));
        }
        completeButton = rootView.findViewById(R.id.passport_pay_complete_button);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is already attached here, so the overlay is shown and touches on the whole
        // window are blocked until setProgressVisible(false).
        setProgressVisible(true);
        Context context = paymentClient.context;
        RequestParams params = RequestFactory.createParams(context);
        // Both requests are sent one after the other without waiting for a reply, and each gets
        // its own params from the client's context.
        paymentClient.request(UrlBuilder.build(context.getString(R.string.url_domain), context.getString(R.string.api_path_get_prepaid_charge_result)), successListener, params, false);
        context = paymentClient.context;
        params = RequestFactory.createParams(context);
        paymentClient.request(UrlBuilder.build(context.getString(R.string.url_domain), context.getString(R.string.api_path_cancel_prepaid_charge)), cancelListener, params, false);


        completeButton.setOnClickListener(new ClickHandler(this, 5));

    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.passport_pay_prepaid_charge_complete_header));
        showBackButton();
    }

    public final void setProgressVisible(boolean visible) {
        // rootView must already be inflated; the getView() check below guards only the window-flag
        // step, not this line.
        rootView.findViewById(R.id.progress_bar_layout).setVisibility(((visible) ? View.VISIBLE : View.GONE));
        if (getView() == null) {
            return;
        }
        if (visible) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public static String formatAmount(PrepaidChargeCompleteFragment fragment, String amount) {
        // amount must be decimal integer text that fits in an int, or parseInt throws
        // NumberFormatException; for example "12345" becomes "12,345" with
        // LocaleConstants.LOCALE's grouping separator.
        return String.format(LocaleConstants.LOCALE, "%,d", Integer.parseInt(amount));
    }

    public static void setChargedAmount(PrepaidChargeCompleteFragment fragment, String amount) {
        TextView totalAmountValue = fragment.rootView.findViewById(R.id.charge_amount);
        // Charge and balance use the same format resource; only the target view differs.
        totalAmountValue.setText(fragment.getString(R.string.passport_pay_total_amount_text, amount));
    }

    public static void setBalanceAmount(PrepaidChargeCompleteFragment fragment, String amount) {
        TextView balanceValue = fragment.rootView.findViewById(R.id.balance_amount);
        balanceValue.setText(fragment.getString(R.string.passport_pay_total_amount_text, amount));
    }

    @Override
    public final boolean onBackPressed() {
        NetUtilsKt.logCallerTrace();

        // Cancelling first stops pending replies from reaching their callbacks once the activity
        // is finishing.
        paymentClient.cancel();

        // Clears FLAG_NOT_TOUCHABLE so the window is not left blocked if the back press comes
        // while a request is running.
        setProgressVisible(false);

        Intent intent = new Intent();
        getActivity().setResult(SettingStatus.SET.getResult(), intent);
        getActivity().finish();

        // Returning true marks the back press as handled.
        return true;
    }

}
