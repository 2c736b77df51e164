/*
 * Opens WebViewActivity with the given input stored under the extra key webViewActivityInput; a
 * null context makes the call a silent no-op instead of throwing.
 */
package app.activityargs;

import android.content.Context;
import android.content.Intent;

import jp.caldato.sdk.android.model.dto.WebViewActivityInput;
import jp.caldato.sdk.android.ui.WebViewActivity;

public final class WebViewNavigator {

    public static void startWebViewActivity(Context context, WebViewActivityInput param) {
        if (context == null)
            return;
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("webViewActivityInput", param);
        if (context != null)
            context.startActivity(intent);
    }
}
