package net.velnebex.passport.android;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import java.util.List;

@Instrumented
public class NotificationActivity extends Activity implements TraceFieldInterface {

    @Override
    public void _nr_setTrace(Trace trace) {
        // onCreate traces without a parent trace
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        /** New Relic Tracer Code - DO NOT EDIT */
        TraceMachine.startTracing("NotificationActivity");
        try { TraceMachine.enterMethod(null, "NotificationActivity#onCreate", null); } catch (NoSuchFieldError e) { TraceMachine.enterMethod(null, "NotificationActivity#onCreate", null); }
        super.onCreate(savedInstanceState);
        ActivityManager _am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> _l = _am.getRunningTasks(1);
        ActivityManager.RunningTaskInfo _c = _l.get(0);
        if (_c.numActivities == 1 && (getIntent() == null || (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0)) {
            // SplashActivityへ遷移
            startActivity(new Intent(this, SplashActivity.class));
        } else if (_c.numActivities == 1) {
            if (getIntent() != null && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                // MainActivityへ遷移
                Intent intent = new Intent(this, MainActivity.class);
                if (getIntent().hasExtra("target")) {
                    intent.putExtra("target", getIntent().getStringExtra("target"));
                }
                if (getIntent().hasExtra("mp")) {
                    intent.putExtra("mp", getIntent().getStringExtra("mp"));
                }
                startActivity(intent);
            }
        } else {
            // 2つ目以降のActivity
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setComponent(_c.baseActivity);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (getIntent().hasExtra("target")) {
                intent.putExtra("target", getIntent().getStringExtra("target"));
            }
            if (getIntent().hasExtra("mp")) {
                intent.putExtra("mp", getIntent().getStringExtra("mp"));
            }
            startActivity(intent);
        }
        finish();
        TraceMachine.exitMethod();
    }

    /** New Relic Tracer Code - DO NOT EDIT */    @Override public final void onStart() {super.onStart(); ApplicationStateMonitor.getInstance().activityStarted();}
    /** New Relic Tracer Code - DO NOT EDIT */    @Override public final void onStop() {super.onStop(); ApplicationStateMonitor.getInstance().activityStopped();}
}
