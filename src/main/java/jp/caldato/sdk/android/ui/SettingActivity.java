/*
 * Hosts the settings screens in one navigation host whose toolbar follows that host's controller.
 * onCreate installs a back-press callback that hides the up arrow and pops the settings back
 * stack. The callback finishes the activity only when there is nothing left to pop. Up presses go
 * through navigateUp on the same host, finish adds a slide-back animation, and onStart and onStop
 * report to the application state monitor.
 */
package jp.caldato.sdk.android.ui;

import jp.caldato.sdk.android.R;

import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.caldato.sdk.android.extension.ActivityExtensions;

@Instrumented
public final class SettingActivity extends AppCompatActivity implements TraceFieldInterface {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    @Override
    public void finish() {
        super.finish();
        Intrinsics.checkNotNullParameter(this, "$this$setupPopAnimation");
        overridePendingTransition(R.anim.coin_plus_slide_from_left, R.anim.coin_plus_slide_to_right);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so layout inflation and callback setup fall inside
        // the traced method.
        TraceMachine.startTracing("SettingActivity");
        TraceMachine.enterMethod(null, "SettingActivity#onCreate", null);
        super.onCreate(bundle);
        setContentView(R.layout.coin_plus_activity_setting);
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // The callback is added later with this activity as lifecycle owner, so it is active only
        // while the activity is at least started and is removed when the activity is destroyed.
        Intrinsics.checkNotNullExpressionValue(onBackPressedDispatcher, "onBackPressedDispatcher");
        // Pops the setting navigation stack on back press and finishes the activity once it is empty
        final class BackPressedHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) o, "$receiver");
                SettingActivity activity = SettingActivity.this;
                int defaultValue = SettingActivity.DEFAULT_VALUE;
                // Hides the up arrow on each back press before the pop.
                androidx.appcompat.app.ActionBar supportActionBar = activity.getSupportActionBar();
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(false);
                }
                int nav_setting_fragment = R.id.nav_setting_fragment;
                Intrinsics.checkNotNullParameter(activity, "$this$findNavController");
                NavController controller = Navigation.findNavController(activity, nav_setting_fragment);
                Intrinsics.checkNotNullExpressionValue(controller, "Navigation.findNavController(this, viewId)");
                // popBackStack returns false when only the start destination is left. A back press
                // on the first settings screen therefore finishes the activity, while on a second
                // screen it returns to the first.
                if (!controller.popBackStack()) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            }

            public BackPressedHandler() {
                // Arity 1 matches the single OnBackPressedCallback receiver passed to invoke.
                super(1);
            }
        }
        // Passing true registers the callback as enabled, so it takes every back press in place of
        // the default activity finish.
        OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this, true, new BackPressedHandler());
        ActivityExtensions.setupToolbar(this, R.id.setting_toolbar,
                R.id.nav_setting_fragment);
        TraceMachine.exitMethod();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up presses navigate within the settings graph; unlike back presses, they leave the up
        // arrow as it is.
        return Navigation.findNavController(this, R.id.nav_setting_fragment).navigateUp();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Start and stop reports to the shared monitor stay paired one to one across the two
        // lifecycle callbacks.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

}
