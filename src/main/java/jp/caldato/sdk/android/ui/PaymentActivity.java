/*
 * Hosts the payment screen and gives its fragments the activity's launch arguments. argsDelegate
 * builds PaymentActivityArgs from the intent extras when getArgs reads it, and the static
 * delegatedProperties array records the Kotlin property reference for that args accessor. There
 * are two exits: finish uses a fade pair, while finishWithSlideOut uses a different pair. The
 * lifecycle overrides report to the New Relic agent.
 */
package jp.caldato.sdk.android.ui;

import jp.caldato.sdk.android.R;
import kotlin.jvm.internal.PropertyReference1Impl;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import android.os.Bundle;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.TraceMachine;

import androidx.appcompat.app.AppCompatActivity;

import app.activityargs.PaymentActivityArgs;

import app.activityargs.ActivityIntentExtrasProvider;

import androidx.navigation.NavArgsLazy;

@Instrumented
public final class PaymentActivity extends AppCompatActivity implements TraceFieldInterface {
    public com.newrelic.agent.android.tracing.Trace _nr_trace;

    @Override
    public void _nr_setTrace(com.newrelic.agent.android.tracing.Trace trace) {
        _nr_trace = trace;
    }

    public static final KProperty[] delegatedProperties;
    /**
     * Nothing is parsed when the field is created, and PaymentActivityArgs is built from the
     * provider's extras only when getValue is first called.
     */
    public final NavArgsLazy argsDelegate = new NavArgsLazy(Reflection.getOrCreateKotlinClass(PaymentActivityArgs.class), new ActivityIntentExtrasProvider(this, 7));

    /** The QR screen's arguments (PaymentQrFragment reads params.isValueTypeMoneyTransfer). */
    public final PaymentActivityArgs getArgs() {
        return (PaymentActivityArgs) argsDelegate.getValue();
    }

    public final void finishWithSlideOut() {
        // Calls super.finish() rather than this class's finish, so the fade transition in the
        // override is skipped and only the pair below applies.
        super.finish();
        overridePendingTransition(2130771997, 2130772001);
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(android.R.anim.fade_in, 2130771999);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("PaymentActivity");
        // Enters the trace; if that fails, onCreate goes on untraced.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "PaymentActivity#onCreate", null);
            } catch (NoSuchFieldError e) {
                // tracing is skipped
            }
            super.onCreate(savedInstanceState);
            setContentView(R.layout.coin_plus_activity_payment);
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

    static {
        KProperty[] properties = new KProperty[1];
        // Records a reference to the "args" property, whose getter is getArgs, and index 0 is this
        // class's only delegated property.
        properties[0] = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PaymentActivity.class), "args", "getArgs()Ljp/caldato/sdk/android/ui/PaymentActivityArgs;");
        delegatedProperties = properties;
    }
}
