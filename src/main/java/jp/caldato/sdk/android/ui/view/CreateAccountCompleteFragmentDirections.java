package jp.caldato.sdk.android.ui.view;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import sdk.res.android.nav.NavigationIds;

public final class CreateAccountCompleteFragmentDirections {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Companion() {
        }
        public final NavDirections actionOpenToHomeActivity() {
            return new ActionOnlyNavDirections(NavigationIds.action_open_to_home_activity);
        }
    }
}
