/*
 * Navigation directions for the gift-code input screen, with one action to the
 * gift-receive-complete destination, built as an ActionOnlyNavDirections with no arguments. The
 * static method forwards to the companion object, which builds the directions.
 */
package jp.caldato.sdk.android.ui.view;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import jp.caldato.sdk.android.R;

public final class SettingGiftCodeInputFragmentDirections {
    public static final Companion Companion = new Companion(null);

  public static NavDirections actionSettingGiftCodeInputFragmentToGiftReceiveCompleteFragment() {
    return Companion.actionSettingGiftCodeInputFragmentToGiftReceiveCompleteFragment();
  }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Constructor taking the Kotlin marker; it delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionSettingGiftCodeInputFragmentToGiftReceiveCompleteFragment() {
            return new ActionOnlyNavDirections(R.id.action_settingGiftCodeInputFragment_to_giftReceiveCompleteFragment);
        }
    }
}
