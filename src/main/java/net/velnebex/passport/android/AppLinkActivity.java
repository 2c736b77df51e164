package net.velnebex.passport.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import net.velnebex.passport.android.common.MujiApplication;

@Instrumented
public class AppLinkActivity extends Activity implements TraceFieldInterface {

    public Intent targetIntent;
    public Uri dataUri;

    @Override
    public void _nr_setTrace(Trace trace) {
        // onCreate traces without a parent trace
    }

    /**
     * 呼出されたアプリから始めにタッチされる画面
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        /** New Relic Tracer Code - DO NOT EDIT */  TraceMachine.startTracing("AppLinkActivity");
        try {
            TraceMachine.enterMethod(null, "AppLinkActivity#onCreate", null);
        } catch (NoSuchFieldError e) {
            TraceMachine.enterMethod(null, "AppLinkActivity#onCreate", null);
        }
        super.onCreate(savedInstanceState);
        // クエリパラメーター取得の為uriを取得
        dataUri = getIntent().getData();
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            // 最近利用したアプリの一覧から起動された場合の処理
            startActivity(new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
            TraceMachine.exitMethod();
            return;
        }
        // MainActivityが起動済みの場合はMainActivityへ、それ以外はSplash画面へ遷移させる
        if (MujiApplication.instance.mainActivityVisible) {
            targetIntent = new Intent(this, MainActivity.class);
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            targetIntent = new Intent(this, SplashActivity.class);
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        if (dataUri != null && !TextUtils.isEmpty(dataUri.getQueryParameter("appView"))) {
            String param = dataUri.getQueryParameter("appView");
            if(param.equals("WEB")){
                targetIntent.putExtra("app_link_web", dataUri.getQueryParameter("path"));
            } else if(param.equals("TOP")){
                targetIntent.putExtra("app_link_top", "app_link_top");
            } else if(param.equals("SHOP")){
                targetIntent.putExtra("app_link_shop", "app_link_shop");
            }
        }
        startActivity(targetIntent);
        finish();
        TraceMachine.exitMethod();
    }

    /** New Relic Tracer Code - DO NOT EDIT */    @Override public final void onStart() {super.onStart(); ApplicationStateMonitor.getInstance().activityStarted();}
    /** New Relic Tracer Code - DO NOT EDIT */    @Override public final void onStop() {super.onStop(); ApplicationStateMonitor.getInstance().activityStopped();}
}
