/*
 * Shows the favorite-store registration screen by loading the activity layout and placing a new
 * IntroStoreFollowFragment in its content container.
 */
package net.velnebex.passport.android;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import net.velnebex.passport.android.view.fragment.intro.IntroStoreFollowFragment;

/**
 * お気に入りの店舗の登録を行う
 */
public class StoreFollowActivity extends FragmentActivity {



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first so the R.id.content container exists for the fragment
        // transaction.
        setContentView(R.layout.activity_store_follow);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment fragment = new IntroStoreFollowFragment();
        // Replace removes any fragment already in the container; with a null tag, it can only be
        // found by its container id.
        ft.replace(R.id.content, fragment, null);
        // Commit schedules the change, so the fragment attaches later rather than during this
        // call.
        ft.commit();
    }

}
