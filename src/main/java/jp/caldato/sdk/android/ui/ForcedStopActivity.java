/*
 * Shows a forced-stop screen and implements SdkFinisher so the SDK can be shut down from it or
 * from its fragments. For an activity, finishSdk runs the caller's callback first and then
 * launches the splash screen. For a fragment, it hands off to the shared NetUtilsKt.finishSdk.
 * onCreate installs back-press handling before inflating the layout, and the other lifecycle
 * overrides report visibility to the New Relic agent and apply a custom exit transition.
 */
package jp.caldato.sdk.android.ui;


import jp.caldato.sdk.android.R;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.TraceMachine;

import androidx.appcompat.app.AppCompatActivity;

import app.ui2.SdkFinisher;

import app.concurrent.NetUtilsKt;



@Instrumented
public final class ForcedStopActivity extends AppCompatActivity implements SdkFinisher, TraceFieldInterface {
    public com.newrelic.agent.android.tracing.Trace _nr_trace;

    @Override
    public void _nr_setTrace(com.newrelic.agent.android.tracing.Trace trace) {
        _nr_trace = trace;
    }

    public static final int $stable;

    static {
        $stable = 0;
    }

    @Override
    public final void finishSdk(Fragment $this$finishSdk, kotlin.jvm.functions.Function0 callback) {
        // Fails at once on a null receiver instead of passing it on to finishSdk.
        Intrinsics.checkNotNullParameter($this$finishSdk, "$this$finishSdk");
        NetUtilsKt.finishSdk($this$finishSdk, callback);
    }

    @Override
    public final void finishSdk(AppCompatActivity $this$finishSdk, kotlin.jvm.functions.Function0 callback) {
        Intrinsics.checkNotNullParameter($this$finishSdk, "$this$finishSdk");
        // The callback runs before launchSplash, so any work it does completes before the splash
        // screen starts. A null callback throws a NullPointerException here, even though the
        // receiver check above has passed.
        callback.invoke();
        NetUtilsKt.launchSplash($this$finishSdk);
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(2130771997, 2130772001);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("ForcedStopActivity");
        // Enters the trace; if that fails, onCreate goes on untraced.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "ForcedStopActivity#onCreate", null);
            } catch (NoSuchFieldError e) {
                // tracing is skipped
            }
            super.onCreate(savedInstanceState);
            NetUtilsKt.setupActivityBackPress(this, this, null);
            setContentView(R.layout.coin_plus_activity_forced_stop);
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
        // Up navigation uses the controller found at R.id.fragment_container, which has to be a
        // nav host in the coin_plus_activity_forced_stop layout, or findNavController throws
        // IllegalStateException.
        return androidx.navigation.Navigation.findNavController(this, R.id.fragment_container).navigateUp();
    }

    @Override
    public final void setupBackPressedFinishSdkDispatcher(Fragment fragment, kotlin.jvm.functions.Function0 callback) {
        throw null;
    }
}
