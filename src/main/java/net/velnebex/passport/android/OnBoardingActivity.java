/*
 * Hosts the onboarding screen: on creation it inflates the onboarding layout and puts a
 * MileInformationFragment into the content container, wrapped in a New Relic method trace. Other
 * code can call showLoading to show or hide a loading view. Back closes the screen. Start and stop
 * callbacks are reported to New Relic's application state monitor.
 */
package net.velnebex.passport.android;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import net.velnebex.passport.android.view.fragment.onBoarding.MileInformationFragment;

@Instrumented
public class OnBoardingActivity extends AppCompatActivity implements TraceFieldInterface {

    /**
     * Empty, so any trace passed in is ignored.
     */
    @Override
    public void _nr_setTrace(Trace trace) {
    }

    @Override
    public void onBackPressed() {
        // Closes the activity outright instead of running the default back handling.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("OnBoardingActivity");
        // Enter the trace; if that fails, onCreate goes on untraced
        while (true) {
            try {
                TraceMachine.enterMethod(null, "OnBoardingActivity#onCreate", null);
            } catch (NoSuchFieldError e) {
                // tracing is skipped
            }
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_on_boarding);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            // This runs on every create, including recreation, so a new fragment replaces any
            // restored one.
            fragmentTransaction.replace(R.id.content, new MileInformationFragment(), null);
            fragmentTransaction.commit();
            // The trace is exited before returning, and the loop body always returns on its first
            // pass.
            TraceMachine.exitMethod();
            return;
        }
    }

    public void showLoading(boolean show) {
        // If the layout lacks this view, the result is null and the call does nothing.
        View viewById = findViewById(R.id.on_boarding_loading);
        if (viewById != null) {
            if (show) {
                viewById.setVisibility(View.VISIBLE);
            } else {
                // GONE, so the hidden indicator takes no layout space.
                viewById.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reported in matching pairs with activityStopped in onStop.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
