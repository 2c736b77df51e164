/*
 * Builds preset androidx NavOptions for screen transitions: a push, a sheet present, a sheet
 * dismiss, and a push that also pops the back stack to a given destination. The Companion holds
 * the builders and the static methods forward to it. Every preset turns off singleTop,
 * restoreState and popUpTo state saving.
 */
package jp.caldato.sdk.android.ui.view;

import jp.caldato.sdk.android.R;



import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NavOptions {
  public static final Companion Companion = new Companion(null);

  // Static forms of the companion's builders, as Kotlin callers write them (NavOptions.pushAnimation()).
  public static androidx.navigation.NavOptions pushAnimation() {
    return Companion.pushAnimation();
  }

  public static androidx.navigation.NavOptions presentAnimation() {
    return Companion.presentAnimation();
  }

  public static androidx.navigation.NavOptions dismissAnimation() {
    return Companion.dismissAnimation();
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
    }

    /**
     * Only the enter and exit animations are set. The pop animations stay at -1, meaning none, so
     * popping back after this navigation plays no custom animation.
     */
    public final androidx.navigation.NavOptions dismissAnimation() {
      return new androidx.navigation.NavOptions(false, false, -1, false, false,
          android.R.anim.fade_in, R.anim.pay_close_sheet_animation, -1, -1);
    }

    /**
     * Uses the same four animations as pushAnimation and adds popUpTo. For example, popUpId set to
     * a destination x with popUpInclusive true removes x and everything above it before
     * navigating; with false, x stays on the stack.
     */
    public final androidx.navigation.NavOptions popUpSettingForPushAnimation(int popUpId, final boolean popUpInclusive) {
      return new androidx.navigation.NavOptions(false, false, popUpId, popUpInclusive, false,
          R.anim.pay_navigation_default_enter_anim, R.anim.pay_navigation_default_exit_anim, R.anim.pay_navigation_default_pop_enter_anim, R.anim.pay_navigation_default_pop_exit_anim);
    }

    /**
     * The entering screen plays the show sheet animation, and popping back plays close sheet, the
     * same exit animation that dismissAnimation uses.
     */
    public final androidx.navigation.NavOptions presentAnimation() {
      return new androidx.navigation.NavOptions(false, false, -1, false, false,
          R.anim.pay_show_sheet_animation, android.R.anim.fade_out, android.R.anim.fade_in, R.anim.pay_close_sheet_animation);
    }

    public final androidx.navigation.NavOptions pushAnimation() {
      // A popUpTo of -1 leaves the back stack untouched; only the four default navigation
      // animations are set.
      return new androidx.navigation.NavOptions(false, false, -1, false, false,
          R.anim.pay_navigation_default_enter_anim, R.anim.pay_navigation_default_exit_anim, R.anim.pay_navigation_default_pop_enter_anim, R.anim.pay_navigation_default_pop_exit_anim);
    }
  }
}
