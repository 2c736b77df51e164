/*
 * Navigation directions out of the simple-auth web fragment. The companion returns an
 * argument-free NavDirections for the move to the pass-code reset completion screen, and each call
 * builds a new object from the generated action id.
 */
package jp.caldato.sdk.android.ui.web;

import jp.caldato.sdk.android.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public final class WebSimpleAuthFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * ActionOnlyNavDirections carries just the action id, with an empty argument bundle.
         */
        public final NavDirections actionWebSimpleAuthFragmentToAuthPassCodeResetCompletedFragment() {
            return new ActionOnlyNavDirections(R.id.action_webSimpleAuthFragment_to_authPassCodeResetCompletedFragment);
        }
    }
}
