package app.quadavex.nav;

import android.view.View;

import net.velnebex.passport.android.view.fragment.intro.IntroStoreFollowFragment;
import net.velnebex.passport.android.view.fragment.onBoarding.BenefitInformationFragment;

/**
 * Click of an onboarding page button; kind 1 is the benefit page, whose button moves on to the
 * store follow page.
 */
public final class OnClickHandler implements View.OnClickListener {

    public final Object owner;
    public final int kind;

    public OnClickHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            ((BenefitInformationFragment) owner).addFragment(new IntroStoreFollowFragment());
        }
    }
}
