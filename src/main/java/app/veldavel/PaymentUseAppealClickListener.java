/*
 * Handles taps on the payment appeal screen. Type 0 starts the account-information request whose
 * answers PaymentUseAppealCallback handles, and any other type opens the pay guide page in an
 * outside app.
 */
package app.veldavel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import common.QueueItem;
import common.ListChoiceResult;
import app.api.ApiRequests;
import http.DeviceHelper;
import app.url.UrlBuilder;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.PaymentUseAppealFragment;

public final class PaymentUseAppealClickListener implements View.OnClickListener {
    public final int type;
    public final PaymentUseAppealFragment fragment;

    public PaymentUseAppealClickListener(PaymentUseAppealFragment paymentUseAppealFragment, int i) {
        this.type = i;
        this.fragment = paymentUseAppealFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        PaymentUseAppealFragment paymentUseAppealFragment = this.fragment;
        if (i != 0) {
            // The URL joins the secure domain with the pay-guide path. resolveActivity checks that
            // some app can show it; when none can, an alert appears instead of startActivity being
            // called.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(UrlBuilder.buildUrl(paymentUseAppealFragment.getContext().getString(R.string.url_domain_secure), paymentUseAppealFragment.getContext().getString(R.string.web_path_pay_guide), true)));
            if (intent.resolveActivity(paymentUseAppealFragment.getActivity().getPackageManager()) != null) {
                paymentUseAppealFragment.startActivity(intent);
                return;
            } else {
                AlertDialogFragment.newInstance(paymentUseAppealFragment.getString(R.string.error_no_application)).showDialog(paymentUseAppealFragment.getFragmentManager());
                return;
            }
        }
        QueueItem listChoiceRequest = new QueueItem(new PaymentUseAppealCallback(paymentUseAppealFragment));
        // Progress goes on and the modal flag goes off before the request starts; the callback
        // turns both back on its result paths.
        paymentUseAppealFragment.setProgressVisible(true);
        paymentUseAppealFragment.setModalFlag(false);
        // The callback is wrapped in a QueueItem, and its value is cast to ListChoiceResult, so
        // that value must be of that type for the call to proceed.
        new ApiRequests(DeviceHelper.instance.context).getAccountInfo((ListChoiceResult) listChoiceRequest.value, false);
    }
}
