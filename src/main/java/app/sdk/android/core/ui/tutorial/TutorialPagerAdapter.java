/*
 * Supplies the SDK tutorial's pager with a fixed three pages, each a TutorialFragment built by
 * getInstance from its position, 0 to 2.
 */
package app.sdk.android.core.ui.tutorial;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import jp.caldato.sdk.android.ui.view.TutorialFragment;

/**
 * The three pages of the SDK tutorial, one TutorialFragment per position.
 */
public final class TutorialPagerAdapter extends FragmentPagerAdapter {
    private static final int PAGE_COUNT = 3;

    public TutorialPagerAdapter(FragmentManager fragmentManager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; the other pages stay merely started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return TutorialFragment.Companion.getInstance(position);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
