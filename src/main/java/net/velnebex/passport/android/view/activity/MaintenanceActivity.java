package net.velnebex.passport.android.view.activity;

import android.os.Bundle;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.model.GeneralItem;
import net.velnebex.passport.android.AuthenticatedActivity;
import net.velnebex.passport.android.view.fragment.maintenance.MaintenanceFragment;

/**
 * Maintenance screen that hosts MaintenanceFragment with the GeneralItem from the intent.
 */
public class MaintenanceActivity extends AuthenticatedActivity {

    public static final int DEFAULT_VALUE = 0;

    ////////////////////////////
    // life
    ////////////////////////////

    @Override
    public final void onBackPressed() {
        // Back closes this activity and every activity below it in the task.
        finishAffinity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_maintenance);

        // Forwarded to the fragment under the same key.
        GeneralItem item = getIntent().getParcelableExtra("KEY_MAINTENANCE_ITEM");
        Fragment fragment = new MaintenanceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_MAINTENANCE_ITEM", item);
        fragment.setArguments(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        fragmentTransaction.d(R.id.swiperContentWrapper, fragment,"MaintenanceFragment",1);
        fragmentTransaction.g(false);
    }
}
