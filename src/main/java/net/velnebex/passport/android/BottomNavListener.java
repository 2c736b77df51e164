package net.velnebex.passport.android;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationBarView;

import app.handler3.TaggedHandler;

/**
 * Tab selection listener of the main screen's bottom navigation. The tab logic lives in
 * TaggedHandler.onNavigationItemSelected, which answers whether the tap was consumed there; an
 * item is selected only when it was not.
 */
public final class BottomNavListener implements NavigationBarView.OnItemSelectedListener {

    public final MainActivity activity;

    public BottomNavListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return !new TaggedHandler(this, 0).onNavigationItemSelected(null, item);
    }
}
