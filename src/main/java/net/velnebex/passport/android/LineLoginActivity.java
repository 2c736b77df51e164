package net.velnebex.passport.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import app.dispatch2.CallbackDispatcher;
import http.DeviceHelper;
import okhttp3.Headers;
import app.concurrent.NetUtilsKt;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.model.MujiLineProfile;
import app.callback2.MultiCallback;
import app.url.UrlBuilder;
import app.handler3.HttpRequests;
import app.handler3.PassportUtils;

@Instrumented
public class LineLoginActivity extends FragmentActivity implements TraceFieldInterface {

    public static final int defaultValue = 0;

    private static final int REQUEST_CODE = 100;
    public AccountLinkMode loginType;

    @Override
    public void _nr_setTrace(Trace trace) {
        // onCreate traces without a parent trace
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        /** New Relic Tracer Code - DO NOT EDIT */
        TraceMachine.startTracing("LineLoginActivity");
        try { TraceMachine.enterMethod(null, "LineLoginActivity#onCreate", null); } catch (NoSuchFieldError e) { TraceMachine.enterMethod(null, "LineLoginActivity#onCreate", null); }
        super.onCreate(savedInstanceState);
        loginType = (AccountLinkMode) getIntent().getSerializableExtra("loginType");
        if (savedInstanceState == null) {
            try {
                int channelId = getResources().getInteger(R.integer.channel_id);
                Intent intent = LineLoginApi.getLoginIntent(
                        getApplicationContext(), String.valueOf(channelId));
                startActivityForResult(intent, REQUEST_CODE);
            } catch (Exception e) {
                NetUtilsKt.logException(e);
            }
        }
        TraceMachine.exitMethod();
    }

    @Override
    public final void onResume() {
        super.onResume();
        PassportUtils.openPushTarget(this);
    }
    @Override
    public final void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        if (requestCode != REQUEST_CODE) return;
        switch (LineLoginApi.getLoginResultFromIntent(data).getResponseCode()) {
            case SUCCESS:
                if (loginType == AccountLinkMode.RESTORE) {
                    // get mid
                    Context context = getApplicationContext();
                    // APIハンドラ
                    DeviceHelper networkHandler = new DeviceHelper(9, false);
                    networkHandler.context = context;
                    CallbackDispatcher callback = new CallbackDispatcher(4, this, data, false);
                    LineCredential credential = LineLoginApi.getLoginResultFromIntent(data).getLineCredential();
                    String channelToken = credential == null ? null : credential.getAccessToken().getTokenString();
                    MultiCallback request = new MultiCallback(23);
                    String url = UrlBuilder.build(null, context.getString(R.string.schemeHostPortReplaceURL));
                    Headers.Builder headersBuilder = new Headers.Builder();
                    headersBuilder.add("X-Line-ChannelToken", channelToken);
                    Headers headers = headersBuilder.build();
                    CallbackDispatcher resultCallback = new CallbackDispatcher(16, networkHandler, callback, false);
                    if (!MultiCallback.isNetworkConnected(context)) {
                        String message = context.getString(R.string.request_failed_message);
                        resultCallback.onFailure(new Exception(message));
                        break;
                    }
                    try {
                        request.target = HttpRequests.newGetCallWithCache(url, MujiApplication.resolvePathCode(url), headers);
                        request.enqueueRequest(context, resultCallback);
                    } catch (IllegalArgumentException e) {
                        NetUtilsKt.logException(e);
                        resultCallback.onFailure(e);
                    }
                } else {
                    returnProfileResult(data, null);
                }
                break;
            case CANCEL:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            default:
                setResult(Activity.RESULT_FIRST_USER, data);
                finish();
                break;
        }
    }
    public final void returnProfileResult(Intent data, MujiLineProfile mujiLineProfile) {
        if (data == null) {
            return;
        }
        Intent intent = new Intent();
        LineProfile profile = LineLoginApi.getLoginResultFromIntent(data).getLineProfile();
        intent.putExtra("userId", profile.getUserId());
        Uri userImgUri = profile.getPictureUrl();
        intent.putExtra("imgUrl",
                userImgUri != null ? userImgUri.toString() : null);
        intent.putExtra("nickname", profile.getDisplayName());
        intent.putExtra("mid", mujiLineProfile != null ? mujiLineProfile.getMid() : null);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /** New Relic Tracer Code - DO NOT EDIT */    @Override public final void onStart() {super.onStart(); ApplicationStateMonitor.getInstance().activityStarted();}
    /** New Relic Tracer Code - DO NOT EDIT */    @Override public final void onStop() {super.onStop(); ApplicationStateMonitor.getInstance().activityStopped();}
}
