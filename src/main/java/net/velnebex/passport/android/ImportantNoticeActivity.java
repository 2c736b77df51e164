/*
 * Shows a notice screen with the stored restore ID and PIN. Once the start button is pressed, it
 * runs a location step and then hands off to MainActivity. LocationHelper drives that step through
 * the LocationCallback methods: it may ask for permission, report a skip or a loading result, or
 * report a state change that restarts it. Every path ends in openMainTab, which forwards any
 * "target" extra and finishes this activity. Launching with a "target" extra bypasses the notice
 * and starts the location step at once.
 */
package net.velnebex.passport.android;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.velnebex.passport.android.common.ActionClickListener;
import net.velnebex.passport.android.dialog.ConfirmDialogFragment;
import net.velnebex.passport.android.location.LocationCallback;
import net.velnebex.passport.android.location.LocationHelper;
import net.velnebex.passport.android.preference.PassportPrefs;

public class ImportantNoticeActivity extends FragmentActivity implements LocationCallback, ConfirmDialogFragment.ConfirmDialogListener {
    /**
     * Recreated each time the location step starts, and released in onDestroy.
     */
    private LocationHelper locationHelper;
    /**
     * Assigned only on the notice path, so it stays null when the activity is launched with a
     * "target" extra.
     */
    private Button mailButton;

    /**
     * Hides the spinner before leaving, and passes the tab index to MainActivity as "first_tab".
     */
    private void openMainTab(int tab) {
        showLoading(false);
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        if (getIntent().hasExtra("target")) {
            intent.putExtra("target", getIntent().getStringExtra("target"));
        }
        intent.putExtra("first_tab", tab);
        startActivity(intent);
        finish();
    }

    private void showLoading(boolean show) {
        findViewById(R.id.loading).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void startLocationFlow() {
        showLoading(true);
        this.locationHelper = new LocationHelper(getApplicationContext(), this);
        this.locationHelper.start();
    }

    @Override
    public final void onLoadingChanged(boolean result) {
        // A true result opens tab 4, and false opens tab 0.
        openMainTab(result ? 4 : 0);
    }

    @Override
    public final void onStateChanged(int state) {
        // Only state 1 restarts the location step; other states are ignored.
        if (state != 1) {
            return;
        }
        this.locationHelper = new LocationHelper(getApplicationContext(), this);
        this.locationHelper.start();
    }

    @Override
    public final void requestLocationPermission() {
        // Runtime permission requests exist from API 23, so older versions fall back to a confirm
        // dialog; request code 100 is matched again in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
        } else {
            ConfirmDialogFragment.newInstance((Fragment) null).show(getSupportFragmentManager(), "LocationConfirmDialigFragment");
        }
    }

    @Override
    public final void onLocationSkipped() {
        openMainTab(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the number passed to the mail button's ActionClickListener, so the
        // button is enabled again when that result returns.
        if (requestCode == 0) {
            this.mailButton.setEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_important_notice);
        // With a "target" extra the notice content is skipped: the wrapper is shown and the
        // location step begins immediately.
        if (getIntent().hasExtra("target")) {
            findViewById(R.id.viewWrapper).setVisibility(View.VISIBLE);
            startLocationFlow();
            return;
        }
        Typeface typeface = Typeface.createFromAsset(getAssets(), "MUJI Helvetica Light.otf");
        TextView restoreIdView = (TextView) findViewById(R.id.settingsRestoreId);
        restoreIdView.setTypeface(typeface);
        TextView restorePinView = (TextView) findViewById(R.id.settingsRestorePin);
        restorePinView.setTypeface(typeface);
        // init is called before each PassportPrefs access, as at every other use in this class.
        PassportPrefs.init();
        restoreIdView.setText(PassportPrefs.getString(this, "barcodeNo"));
        PassportPrefs.init();
        restorePinView.setText(PassportPrefs.getString(this, "barcodePin"));
        this.mailButton = (Button) findViewById(R.id.mailButton);
        this.mailButton.setOnClickListener(new ActionClickListener(this, 0));
        ((Button) findViewById(R.id.startButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Disabling the button stops a second tap from starting another location step.
                view.setEnabled(false);
                ImportantNoticeActivity.this.startLocationFlow();
            }
        });
    }

    @Override
    protected void onDestroy() {
        LocationHelper helper = this.locationHelper;
        // Null when the location step never started.
        if (helper != null) {
            helper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 100) {
            return;
        }
        int count = 0;
        // Walks permissions and grantResults in parallel, and only the fine location entry acts.
        while (count < permissions.length) {
            String str = permissions[count];
            int i = grantResults[count];
            if (str.equals("android.permission.ACCESS_FINE_LOCATION")) {
                // The first-run location confirmation counts as done whether granted or not
                if (i == 0) {
                    PassportPrefs.init();
                    PassportPrefs.setBoolean(getApplicationContext(), "isFirstLocationConfirm", false);
                    this.locationHelper = new LocationHelper(getApplicationContext(), this);
                    this.locationHelper.start();
                } else {
                    PassportPrefs.init();
                    PassportPrefs.setBoolean(getApplicationContext(), "isFirstLocationConfirm", false);
                    openMainTab(0);
                }
            }
            count++;
        }
    }
}
