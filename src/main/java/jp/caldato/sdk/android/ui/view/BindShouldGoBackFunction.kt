/*
 * Calls the fragment's goBack on every invocation, whatever Boolean it receives.
 */
package jp.caldato.sdk.android.ui.view

internal class BindShouldGoBackFunction(private val fragment: FundTransferAccountRegistrationFragment) : (Boolean) -> Unit {

    override fun invoke(shouldGoBack: Boolean) {
        fragment.goBack()
    }
}
