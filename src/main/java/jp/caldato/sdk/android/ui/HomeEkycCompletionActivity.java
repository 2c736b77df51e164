/*
 * A New Relic-traced activity whose only job is to inflate a single completion layout. onCreate
 * runs that inflation inside a trace, the start and stop callbacks keep the agent's state monitor
 * informed of visibility, and finish closes with a custom animation pair.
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
public final class HomeEkycCompletionActivity extends AppCompatActivity implements TraceFieldInterface {
    /**
     * Set by the agent through _nr_setTrace, and this class never reads it back.
     */
    public com.newrelic.agent.android.tracing.Trace _nr_trace;

    @Override
    public void _nr_setTrace(com.newrelic.agent.android.tracing.Trace trace) {
        _nr_trace = trace;
    }

    @Override
    public final void finish() {
        super.finish();
        // Placed directly after super.finish() so this pair replaces the default close animation,
        // with the system fade-in used for the screen coming back.
        overridePendingTransition(android.R.anim.fade_in, 2130771999);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("HomeEkycCompletionActivity");
        // Enters the trace; if that fails, onCreate goes on untraced.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "HomeEkycCompletionActivity#onCreate", null);
            } catch (NoSuchFieldError e) {
                // tracing is skipped
            }
            super.onCreate(savedInstanceState);
            setContentView(R.layout.coin_plus_activity_home_ekyc_completion);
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
