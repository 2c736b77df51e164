/*
 * Opens the charge screen, telling its toolbar to use the back arrow navigation operation.
 */
package jp.caldato.sdk.android.ui.view

import androidx.navigation.fragment.findNavController
import jp.caldato.sdk.android.ui.view.widget.CommonToolbar

/**
 * チャージ画面へ
 */
internal class HomeOpenChargeAction(
    private val fragment: HomeFragment
) : Function1<Boolean, Unit> {

    /**
     * The Boolean value is not read, so every invocation navigates, true or false.
     */
    override fun invoke(value: Boolean) {
        val action = HomeFragmentDirections.actionHomeFragmentToChargeActivity(CommonToolbar.NavigateOperation.BackArrow)
        fragment.findNavController().navigate(action)
    }
}
