/*
 * Click handler for the pay register icon. CaldaToStatusListener installs it in the PIN branch
 * when a COIN_PLUS user's status is neither money transfer nor prepaid. It runs the superclass
 * click handling, tracks a payment click, then opens settlement settings through the host's
 * fragment.
 */
package app.membership.navigation;

import app.barcode.DebouncedClickListener;
import app.handler3.AdobeAnalyticsTracker;

import android.view.View;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

public final class CaldaToRegisterClickListener extends DebouncedClickListener {
    public final CaldaToStatusListener host;

    public CaldaToRegisterClickListener(CaldaToStatusListener host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        super.onClick(view);
        ContextData contextData = new ContextData();
        contextData.setVariable19(this.host.fragment.getString(R.string.passport_pay_payment));
        AdobeAnalyticsTracker.create(this.host.fragment.getContext()).trackAction(this.host.fragment.getString(R.string.adob_click), contextData);
        this.host.fragment.openSettlementSettings();
    }
}
