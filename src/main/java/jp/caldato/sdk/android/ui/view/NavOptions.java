package jp.caldato.sdk.android.ui.view;

import jp.caldato.sdk.android.ui.R;

import navigation.NavigationOptions;

import runtime.ConstructorMarker;

/**
 * Builds the navigation option sets used for screen transitions.
 */
public final class NavOptions {
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public Companion(ConstructorMarker marker) {
    }

    /**
     * Only the first two animations are set, and the last two stay at -1.
     */
    public final NavigationOptions dismissAnimation() {
      return new NavigationOptions(false, false, -1, false, false,
          android.R.anim.fade_in, R.anim.pay_close_sheet_animation, -1, -1);
    }

    /**
     * Uses the same four animations as pushAnimation; only the popUpId and popUpInclusive
     * arguments differ.
     */
    public final NavigationOptions popUpSettingForPushAnimation(int popUpId, final boolean popUpInclusive) {
      return new NavigationOptions(false, false, popUpId, popUpInclusive, false,
          R.anim.pay_navigation_default_enter_anim, R.anim.pay_navigation_default_exit_anim, R.anim.pay_navigation_default_pop_enter_anim, R.anim.pay_navigation_default_pop_exit_anim);
    }

    /**
     * Pairs with dismissAnimation: the fourth animation here is the close-sheet animation that
     * dismissAnimation uses.
     */
    public final NavigationOptions presentAnimation() {
      return new NavigationOptions(false, false, -1, false, false,
          R.anim.pay_show_sheet_animation, android.R.anim.fade_out, android.R.anim.fade_in, R.anim.pay_close_sheet_animation);
    }

    public final NavigationOptions pushAnimation() {
      return new NavigationOptions(false, false, -1, false, false,
          R.anim.pay_navigation_default_enter_anim, R.anim.pay_navigation_default_exit_anim, R.anim.pay_navigation_default_pop_enter_anim, R.anim.pay_navigation_default_pop_exit_anim);
    }
  }
}
