package com.linecorp.linesdk.auth.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.linecorp.linesdk.LineApiResponseCode;

/**
 * Stand-in for the LINE SDK's login screen. No LINE login exists in this build, so it shows
 * nothing and finishes at once with a CANCEL result.
 */
public class LineAuthenticationActivity extends Activity {

    public static final String EXTRA_CHANNEL_ID = "channel_id";
    public static final String EXTRA_RESPONSE_CODE = "response_code";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra(EXTRA_RESPONSE_CODE, LineApiResponseCode.CANCEL.name());
        setResult(Activity.RESULT_CANCELED, result);
        finish();
    }
}
