/*
 * Starts the New Relic agent with the token from resources, then shows a SplashFragment in the
 * base_fragment container, where the splash work happens. Start and stop are reported to
 * ApplicationStateMonitor.
 */
package net.velnebex.passport.android;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.newrelic.agent.android.NewRelic;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;

import net.velnebex.passport.android.view.fragment.splash.SplashFragment;

@Instrumented
public class SplashActivity extends FragmentActivity {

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
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // replace rather than add, so on recreation the restored fragment is swapped for a fresh
        // one instead of being stacked.
        fragmentTransaction.replace(R.id.base_fragment, new SplashFragment(), null);
        fragmentTransaction.commit();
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
