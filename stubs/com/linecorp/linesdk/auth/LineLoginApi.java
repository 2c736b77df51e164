package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity;

/**
 * Stand-in for the LINE SDK's LineLoginApi. There is no LINE app or LINE login server here: the
 * login intent opens the stand-in login screen, which answers at once that the login was
 * cancelled, and a result is read back from that answer.
 */
public final class LineLoginApi {

    private LineLoginApi() {
    }

    public static Intent getLoginIntent(Context context, String channelId) {
        Intent intent = new Intent(context, LineAuthenticationActivity.class);
        intent.putExtra(LineAuthenticationActivity.EXTRA_CHANNEL_ID, channelId);
        return intent;
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        if (intent == null) {
            return new LineLoginResult(LineApiResponseCode.INTERNAL_ERROR, null, null);
        }
        String code = intent.getStringExtra(LineAuthenticationActivity.EXTRA_RESPONSE_CODE);
        LineApiResponseCode responseCode = code == null ? LineApiResponseCode.INTERNAL_ERROR : LineApiResponseCode.valueOf(code);
        return new LineLoginResult(responseCode, null, null);
    }
}
