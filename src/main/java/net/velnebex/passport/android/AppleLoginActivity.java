package net.velnebex.passport.android;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import listener.ActivityClickListener;
import net.velnebex.passport.android.view.fragment.apple.AppleLinkFragment;
import net.velnebex.passport.android.view.fragment.apple.AppleRestoreFragment;
import app.handler3.PassportUtils;

@Instrumented
public class AppleLoginActivity extends FragmentActivity implements TraceFieldInterface {

    @Override
    public void _nr_setTrace(Trace trace) {
        // onCreate traces without a parent trace
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        /** New Relic Tracer Code - DO NOT EDIT */
        TraceMachine.startTracing("AppleLoginActivity");
        try { TraceMachine.enterMethod(null, "AppleLoginActivity#onCreate", null); } catch (NoSuchFieldError e) { TraceMachine.enterMethod(null, "AppleLoginActivity#onCreate", null); }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        int modeType = getIntent().getIntExtra("googleProcessingType", 0);
        findViewById(R.id.back).setOnClickListener(new ActivityClickListener(this, 2));
        if (savedInstanceState == null && modeType == 1) {
            AppleLinkFragment af = new AppleLinkFragment();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.container, af, null);
            transaction.commit();
        } else if (savedInstanceState == null && modeType == 2) {
            AppleRestoreFragment af = new AppleRestoreFragment();
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.container, af, null);
            transaction.commit();
        }
        TraceMachine.exitMethod();
    }

    @Override
    public final void onResume() {
        super.onResume();
        PassportUtils.openPushTarget(this);
    }
    @Override
    public final void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().getFragments().get(0);
        // back stackのサイズをチェック
        if (fragment.getChildFragmentManager().getBackStackEntryCount() - 1 > 0) {
            // pop
            fragment.getChildFragmentManager().popBackStack();
        } else {
            // backstackがない場合、activityを終了する。
            finish();
        }
    }

    /** New Relic Tracer Code - DO NOT EDIT */    @Override public final void onStart() {super.onStart(); ApplicationStateMonitor.getInstance().activityStarted();}
    /** New Relic Tracer Code - DO NOT EDIT */    @Override public final void onStop() {super.onStop(); ApplicationStateMonitor.getInstance().activityStopped();}
}
