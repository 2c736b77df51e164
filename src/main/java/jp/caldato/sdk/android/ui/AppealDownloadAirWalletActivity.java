/*
 * A New Relic-instrumented activity that shows one static layout and adds no logic of its own.
 * onCreate wraps layout inflation in a trace, onStart and onStop report visibility changes to the
 * agent's state monitor, and finish swaps in a custom exit animation.
 */
package jp.caldato.sdk.android.ui;

import android.os.Bundle;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.TraceMachine;

import androidx.appcompat.app.AppCompatActivity;
import jp.caldato.sdk.android.R;

@Instrumented
public final class AppealDownloadAirWalletActivity extends AppCompatActivity implements TraceFieldInterface {
    /**
     * Holds the trace the agent hands over through _nr_setTrace, and nothing in this class reads
     * it.
     */
    public com.newrelic.agent.android.tracing.Trace _nr_trace;

    @Override
    public void _nr_setTrace(com.newrelic.agent.android.tracing.Trace trace) {
        _nr_trace = trace;
    }

    @Override
    public final void finish() {
        super.finish();
        // Runs right after super.finish() so the platform uses this pair instead of the default
        // close animation, with the system fade-in as the entering animation.
        overridePendingTransition(android.R.anim.fade_in, 2130771999);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("AppealDownloadAirWalletActivity");
        // Enters the trace; if that fails, onCreate goes on untraced.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "AppealDownloadAirWalletActivity#onCreate", null);
            } catch (NoSuchFieldError e) {
                // tracing is skipped
            }
            super.onCreate(savedInstanceState);
            setContentView(R.layout.coin_plus_activity_appeal_download_air_wallet);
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
}
