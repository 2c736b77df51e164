package callback;

import androidx.activity.result.ActivityResult;

import net.velnebex.passport.android.view.fragment.onBoarding.IntroVelvaZaRegistrationFragment;

/**
 * Result of an activity a screen started; kind 12 is the net store registration started from
 * onboarding, whose result 1 (linked) ends the onboarding.
 */
public final class ActivityResultCallback implements androidx.activity.result.ActivityResultCallback<ActivityResult> {

    public final Object owner;
    public final int kind;

    public ActivityResultCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 12 && result.getResultCode() == 1) {
            ((IntroVelvaZaRegistrationFragment) owner).completeOnboarding();
        }
    }
}
