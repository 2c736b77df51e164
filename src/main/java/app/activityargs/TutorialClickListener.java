/*
 * Handles taps on a TutorialActivity's controls, with action choosing the behavior. Action 0 runs
 * a ListenerAction callback and then calls NetUtilsKt.launchSplash. Any other action advances the
 * tutorial one page: it bumps the activity's currentPageIndex. It then either leaves the activity
 * once the index reaches the adapter's page count, or moves the ViewPager and the bottom binding
 * to the new index. The listener reads and writes the activity's pager, binding and page index
 * fields directly, so those must be set before any tap.
 */
package app.activityargs;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import actions.ListenerAction;
import app.concurrent.NetUtilsKt;
import app.logging.screen.ThirdDefaultScreenRedirect;
import calls.CallCreator;
import jp.caldato.sdk.android.databinding.CaldaToActivityTutorialBinding;
import jp.caldato.sdk.android.databinding.CaldaToIncludeTutorialBottomBinding;
import jp.caldato.sdk.android.ui.TutorialActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialClickListener implements View.OnClickListener {
    public final int action;
    public final TutorialActivity tutorialActivity;

    public TutorialClickListener(TutorialActivity activity, int action) {
        this.action = action;
        this.tutorialActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        TutorialActivity activity = tutorialActivity;
        switch (action) {
            case 0:
                final ListenerAction callback = new ListenerAction(this, 6);
                callback.invoke();
                NetUtilsKt.launchSplash(activity);
                return;
            default:
                // The index is stored before the end check, so after leaving, currentPageIndex
                // equals the page count. For example, with 3 pages a tap on index 2 stores 3 and
                // exits.
                int n = activity.currentPageIndex + 1;
                activity.currentPageIndex = n;
                ViewPager pager = activity.pager;
                // A null pager never reaches the page logic; the branch ends in throw null.
                if (pager == null) {
                    Intrinsics.n("pager");
                    throw null;
                }
                PagerAdapter adapter = pager.getAdapter();
                // Past the last page: leave the tutorial.
                if (adapter != null && n == adapter.getCount()) {
                    TutorialActivity context = activity;
                    activity.startActivity(CallCreator.newIntent(context, ThirdDefaultScreenRedirect.DEFAULT));
                    activity.overridePendingTransition(2130771998, 2130772000);
                    activity.finish();
                    return;
                }
                // With a null adapter the exit check is skipped and the pager is still moved. The
                // pager and the bottom binding both read the freshly stored currentPageIndex,
                // keeping the visible page and the indicator in step.
                ViewPager viewPager2 = activity.pager;
                if (viewPager2 != null) {
                    viewPager2.setCurrentItem(activity.currentPageIndex);
                } else {
                    Intrinsics.n("pager");
                    throw null;
                }
                CaldaToActivityTutorialBinding caldaToActivityTutorialBinding =
                        activity.activityTutorialBinding;
                if (caldaToActivityTutorialBinding != null) {
                    CaldaToIncludeTutorialBottomBinding caldaToIncludeTutorialBottomBinding =
                            caldaToActivityTutorialBinding.tutorialBottom;
                    Intrinsics.b(caldaToIncludeTutorialBottomBinding,
                                 "activityTutorialBinding.tutorialBottom");
                    caldaToIncludeTutorialBottomBinding.setCurrentPageIndex(activity.currentPageIndex);
                } else {
                    Intrinsics.n("activityTutorialBinding");
                    throw null;
                }
        }
    }

}
