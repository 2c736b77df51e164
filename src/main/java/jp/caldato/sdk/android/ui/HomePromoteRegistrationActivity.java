package jp.caldato.sdk.android.ui;

import jp.caldato.sdk.android.R;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;


@Keep
public final class HomePromoteRegistrationActivity extends AppCompatActivity {

    @Override
    public void finish() {
        // The transition override must follow super.finish() so that it replaces the default exit
        // animation.
        super.finish();
        // Dismiss animation: fade in the screen below while this one slides out to the bottom.
        overridePendingTransition(android.R.anim.fade_in, R.anim.coin_plus_slide_to_bottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coin_plus_activity_home_promote_registration);
    }
}
