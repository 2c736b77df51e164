/*
 * Handles two membership card buttons chosen by mode. Mode 0 opens the coupon screen. Any other
 * mode opens settlement settings when the user may pay, or else the payment-use appeal screen.
 * Each path records a click with the analytics tracker before navigating, except the one that
 * opens the appeal screen.
 */
package app.membership.navigation;

import app.handler3.AdobeAnalyticsTracker;
import app.handler3.PassportUtils;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.other.CouponFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.fragment.membershipcard.MembershipCardFragment;
import net.velnebex.passport.android.view.fragment.veldaVel.PaymentUseAppealFragment;

import app.barcode.DebouncedClickListener;

public final class CouponOrAppealClickListener extends DebouncedClickListener {
    public final int mode;
    public final MembershipCardFragment fragment;

    public CouponOrAppealClickListener(MembershipCardFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainActivityState mainActivityState;
        switch (this.mode) {
            case 0:
                // Here the click is tracked before the superclass handling, while the default mode
                // calls super first.
                ContextData contextData = new ContextData();
                contextData.setVariable19(this.fragment.getString(R.string.passport_pay_coupon));
                AdobeAnalyticsTracker.create(this.fragment.getContext()).trackAction(this.fragment.getString(R.string.adob_click), contextData);
                super.onClick(view);
                this.fragment.startModal(CouponFragment.class);
                return;
            default:
                super.onClick(view);
                // payAcceptDate comes from default shared preferences. A missing context or empty
                // value leaves acceptDate empty, which counts as not accepted.
                Context acceptContext = PassportUtils.getAppContext(this.fragment.getContext());
                String acceptDate = "";
                if (acceptContext != null) {
                    String savedDate = PreferenceManager.getDefaultSharedPreferences(acceptContext).getString("payAcceptDate", "");
                    if (savedDate != null && !savedDate.equals("")) {
                        acceptDate = savedDate;
                    }
                }
                boolean canOpenSettlement = true;
                boolean hasAcceptDate = !acceptDate.isEmpty();
                Context appContext = PassportUtils.getAppContext(this.fragment.getContext());
                // Without an app context the appeal is treated as not yet seen.
                boolean hasSeenAppeal = appContext != null ? PreferenceManager.getDefaultSharedPreferences(appContext).getBoolean("isFirstViewPayUseAppeal", false) : false;
                // Settlement opens only when the account allows payment, an acceptance date is
                // stored and isFirstViewPayUseAppeal is true. Failing any one of these leads to
                // the appeal screen.
                if (!this.fragment.account.isPaymentAvailable() || !hasAcceptDate || !hasSeenAppeal) {
                    canOpenSettlement = false;
                }
                if (canOpenSettlement) {
                    ContextData paymentData = new ContextData();
                    paymentData.setVariable19(this.fragment.getString(R.string.passport_pay_payment));
                    AdobeAnalyticsTracker.create(this.fragment.getContext()).trackAction(this.fragment.getString(R.string.adob_click), paymentData);
                    this.fragment.openSettlementSettings();
                    return;
                }
                // The appeal screen runs inside ModalActivity, which gets the fragment class as
                // the fragmentClass extra. The fragment receives its result under request code
                // 410.
                Intent intent = new Intent(this.fragment.getActivity(), ModalActivity.class);
                intent.putExtra("fragmentClass", PaymentUseAppealFragment.class);
                mainActivityState = MainActivity.selectedTab;
                this.fragment.startActivityForResult(intent, 410);
                return;
        }
    }
}
