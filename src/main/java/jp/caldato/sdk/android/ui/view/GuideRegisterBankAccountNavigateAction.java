/*
 * Navigates from the home destination to fund transfer account registration when navigateEvent
 * delivers true.
 */
package jp.caldato.sdk.android.ui.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import jp.caldato.sdk.android.R;

public final class GuideRegisterBankAccountNavigateAction extends Lambda implements Function1 {
    public final GuideRegisterBankAccountFragment fragment;

    public GuideRegisterBankAccountNavigateAction(GuideRegisterBankAccountFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        invoke(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean value) {
        // A false value does nothing. findNavController throws IllegalStateException if the
        // fragment is not inside a NavHostFragment, and navigate throws if the current destination
        // lacks this action.
        if (value) {
            // Navigate to the fund transfer account registration screen.
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_home_fragment_to_fund_transfer_account_registration, null, null);
        }
    }
}
