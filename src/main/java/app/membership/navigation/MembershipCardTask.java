/*
 * Runs a membership-card UI step: modes 0 to 2 each just refresh the account view, and any other
 * mode advances the mile pie-chart animation. Each animation step shows the rendered value in the
 * chart's content view. It then reposts itself through mainHandler until that value reaches the
 * account's mile count.
 */
package app.membership.navigation;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import net.velnebex.passport.android.model.Account;
import net.velnebex.passport.android.view.fragment.membershipcard.MembershipCardFragment;

public final class MembershipCardTask implements Runnable {

    public final int mode;
    public final MembershipCardFragment fragment;

    public MembershipCardTask(MembershipCardFragment _fragment, int _mode) {
        mode = _mode;
        fragment = _fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: MembershipCardFragment.updateAccountView(this.fragment);
                return;
            case 1: MembershipCardFragment.updateAccountView(this.fragment);
                return;
            case 2: MembershipCardFragment.updateAccountView(this.fragment);
                return;
            default: MembershipCardFragment membership = this.fragment;
                // Returns without work once the fragment's view is gone, which also ends the
                // repost loop.
                if (membership.getView() == null) return;
                // Example: currentValue 300 and unusedTime 20 give 320, which is both the number
                // shown and the value compared with the mile count.
                long renderValue = membership.pieChartRenderer.currentValue + membership.pieChartRenderer.unusedTime;
                // Render mode 0 is RENDERMODE_WHEN_DIRTY and 1 is RENDERMODE_CONTINUOUSLY;
                // continuous drawing is paused while the content view is updated and resumed
                // afterwards.
                membership.glSurfaceView.setRenderMode(0);
                View innerContentArea = MembershipCardFragment.findPieChartContentView(membership.getView()).getInnerContentArea();
                // A negative currentValue hides the inner area. The first non-negative value fades
                // it in over 1000 ms, and later values only update the number.
                if (membership.pieChartRenderer.currentValue >= 0) {
                    MembershipCardFragment.findPieChartContentView(membership.getView()).setCurrentMile(renderValue);
                    if (innerContentArea.getVisibility() == View.GONE) {
                        innerContentArea.setVisibility(View.VISIBLE);
                        Animation animation = new AlphaAnimation(0.f, 1.f);
                        animation.setDuration(1000);
                        innerContentArea.startAnimation(animation);
                    }
                } else {
                    innerContentArea.setVisibility(View.GONE);
                }

                membership.glSurfaceView.setRenderMode(1);
                if (membership.mainHandler == null) return;
                Account account = membership.account;
                // With no account the target is 0, so any non-negative value ends the loop on this
                // run.
                long accountMile = account != null ? account.getMile() : 0;
                // Keep redrawing every 50 ms until the animated value reaches the account's mile count.
                if (renderValue >= accountMile) {
                    membership.glSurfaceView.setRenderMode(0);
                } else {
                    membership.mainHandler.postDelayed(this, 50);
                }
                return;
        }
    }
}
