package listener;

import android.app.Activity;
import android.view.View;

/**
 * The header buttons of the web view and sign-in activities: kind 1 is the web view's menu
 * button, which closes the page; every other kind (0 web view, 2 Apple, 3 Google) is back.
 */
public final class ActivityClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int kind;

    public ActivityClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            activity.finish();
        } else {
            activity.onBackPressed();
        }
    }
}
