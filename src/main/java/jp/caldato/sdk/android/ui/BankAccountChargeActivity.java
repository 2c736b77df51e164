/*
 * Hosts a navigation graph for bank-account charging inside a New Relic-traced activity. onCreate
 * inflates the layout and then wires the toolbar to the nav host fragment, and onSupportNavigateUp
 * sends the toolbar's up action to that same nav controller, so both depend on
 * R.id.nav_bank_account_charge_fragment naming the layout's nav host. onStart and onStop report
 * visibility to the agent, and finish applies a custom transition.
 */
package jp.caldato.sdk.android.ui;

import android.os.Bundle;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.TraceMachine;

import androidx.appcompat.app.AppCompatActivity;

import jp.caldato.sdk.android.R;
import jp.caldato.sdk.android.extension.ActivityExtensions;


@Instrumented
public final class BankAccountChargeActivity extends AppCompatActivity implements TraceFieldInterface {
    public com.newrelic.agent.android.tracing.Trace _nr_trace;

    @Override
    public void _nr_setTrace(com.newrelic.agent.android.tracing.Trace trace) {
        _nr_trace = trace;
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(2130771997, 2130772001);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("BankAccountChargeActivity");
        // Enters the trace; if that fails, onCreate goes on untraced.
        while (true) {
            // The loop body runs exactly once because it always ends in return, so exitMethod is
            // reached whenever onCreate completes normally.
            try {
                TraceMachine.enterMethod(null, "BankAccountChargeActivity#onCreate", null);
            } catch (NoSuchFieldError e) {
                // tracing is skipped
            }
            super.onCreate(savedInstanceState);
            setContentView(R.layout.coin_plus_activity_bank_account_charge);
            // Runs after setContentView, once views with these ids exist in the activity's layout.
            ActivityExtensions.setupToolbar(this, R.id.bank_account_charge_toolbar, R.id.nav_bank_account_charge_fragment);
            TraceMachine.exitMethod();
            return;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public final void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Returns whatever navigateUp reports, which is true when the controller handled the up
        // action.
        return androidx.navigation.Navigation.findNavController(this, R.id.nav_bank_account_charge_fragment).navigateUp();
    }
}
