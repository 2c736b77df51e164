package app.membership.navigation;

import app.barcode.DebouncedClickListener;
import app.handler3.AdobeAnalyticsTracker;

import android.view.View;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;

/**
 * Attached to the register icon after any CaldaTo status error: runs the superclass handler,
 * tracks a payment click, then opens settlement settings.
 */
public final class CaldaToErrorRetryListener extends DebouncedClickListener {
    public final CaldaToStatusListener host;

    public CaldaToErrorRetryListener(CaldaToStatusListener host) {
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
