/*
 * Shows a maintenance screen holding one fragment built from the item passed in the intent.
 * createIntent puts the item under a key. onCreate copies it into the fragment's arguments under
 * the same key before adding the fragment to the content container. Back closes this activity
 * together with the activities below it in the task instead of returning to an earlier screen.
 */
package net.velnebex.passport.android.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.GeneralItem;
import net.velnebex.passport.android.AuthenticatedActivity;
import net.velnebex.passport.android.view.fragment.maintenance.MaintenanceFragment;

public class MaintenanceActivity extends AuthenticatedActivity {

    public static final int DEFAULT_VALUE = 0;

    /** The intent that opens this screen with the general list's maintenance item. */
    public static Intent createIntent(Context context, GeneralItem item) {
        Intent intent = new Intent(context, MaintenanceActivity.class);
        intent.putExtra("KEY_MAINTENANCE_ITEM", item);
        return intent;
    }

    ////////////////////////////
    // life
    ////////////////////////////

    @Override
    public final void onBackPressed() {
        finishAffinity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_maintenance);

        // The key must match the one createIntent uses, or the item read here is null.
        GeneralItem item = getIntent().getParcelableExtra("KEY_MAINTENANCE_ITEM");
        Fragment fragment = new MaintenanceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_MAINTENANCE_ITEM", item);
        fragment.setArguments(bundle);

        // On re-creation the fragment manager restores the earlier fragment, so the newly built
        // one is dropped rather than added a second time.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.swiperContentWrapper, fragment, "MaintenanceFragment");
        fragmentTransaction.commit();
    }
}
