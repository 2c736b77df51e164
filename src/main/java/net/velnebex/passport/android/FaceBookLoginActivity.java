/*
 * Hosts a login screen that shows one of two fragments, chosen by an integer intent extra, with
 * the toolbar back button routed through the same back handling. Back presses pop the first
 * fragment's child back stack while it holds more than one entry, and otherwise close the
 * activity. Each resume calls PassportUtils.openPushTarget with this activity.
 */
package net.velnebex.passport.android;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.handler3.PassportUtils;

import net.velnebex.passport.android.view.fragment.facebook.FaceBookLinkFragment;
import net.velnebex.passport.android.view.fragment.facebook.FaceBookRestoreFragment;

public class FaceBookLoginActivity extends FragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        // Defaults to 0 when the extra is absent. Only 1 and 2 add a fragment, so any other value
        // leaves the content area empty.
        int processingType = getIntent().getIntExtra("faceBookProcessingType", 0);

        findViewById(R.id.actionbar_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Checking savedInstanceState keeps a recreated activity from adding a second fragment on
        // top of the one the fragment manager restores.
        if (savedInstanceState == null && processingType == 1) {
            FaceBookLinkFragment faceBookLinkFragment = new FaceBookLinkFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, faceBookLinkFragment).commit();

        } else if (savedInstanceState == null && processingType == 2) {
            FaceBookRestoreFragment faceBookRestoreFragment = new FaceBookRestoreFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, faceBookRestoreFragment).commit();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        PassportUtils.openPushTarget(this);
    }

    @Override
    public void onBackPressed() {

        // Pop the first fragment's own back stack before leaving the activity
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Fragment fragment = fragments.get(0);
        // Subtracting one keeps the last child entry. With 2 entries the result is 1 and a pop
        // happens; with 1 entry it is 0 and the activity finishes.
        int backStackCount = fragment.getChildFragmentManager().getBackStackEntryCount() - 1;
        if (backStackCount > 0) {
            fragment.getChildFragmentManager().popBackStack();
        } else {
            finish();
        }

    }
}
