package onboarding;

import android.content.Intent;
import android.view.View;

import net.velnebex.passport.android.ModalActivity;
import net.velnebex.passport.android.view.fragment.hamburger.RestoreSettingVelvaZaFragment;
import net.velnebex.passport.android.view.fragment.onBoarding.IntroVelvaZaRegistrationFragment;

/**
 * Buttons of the onboarding net store page: kind 0 opens the net store link (its result comes
 * back to the page's launcher), 1 (next) and 2 (skip) end the onboarding.
 */
public final class OnboardingClickListener implements View.OnClickListener {

    public final IntroVelvaZaRegistrationFragment fragment;
    public final int kind;

    public OnboardingClickListener(IntroVelvaZaRegistrationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Intent intent = new Intent(fragment.getContext(), ModalActivity.class);
            intent.putExtra("fragmentClass", RestoreSettingVelvaZaFragment.class);
            intent.putExtra("onBoardingFlg", true);
            fragment.launcher.launch(intent);
        } else {
            fragment.completeOnboarding();
        }
    }
}
