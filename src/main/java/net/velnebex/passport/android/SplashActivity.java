package net.velnebex.passport.android;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import c.q.d.d0;
import c.q.d.k_2;

import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;

import net.velnebex.passport.android.view.fragment.splash.SplashFragment;

@Instrumented
public class SplashActivity extends k_2 {

    // ---------------------------
    // Override Method
    // ---------------------------
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // New Relic
        NewRelic.withApplicationToken(
                this.getResources().getString(R.string.new_relic_key)
        ).start(this.getApplicationContext());

        setContentView(R.layout.activity_splash);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        d0 fragmentTransaction = new c.q.d.a(supportFragmentManager);
        fragmentTransaction.n(R.id.base_fragment, new SplashFragment(), null);
        fragmentTransaction.g();
    }

    @Override
    public void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
