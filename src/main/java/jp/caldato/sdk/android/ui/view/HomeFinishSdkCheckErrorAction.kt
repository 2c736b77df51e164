/*
 * Shows the fragment's SDK finish check error dialog when invoked with true; false leaves the
 * screen unchanged.
 */
package jp.caldato.sdk.android.ui.view

/**
 * SDK終了チェックエラーダイアログ
 */
internal class HomeFinishSdkCheckErrorAction(
    private val fragment: HomeFragment
) : Function1<Boolean, Unit> {

    override fun invoke(showErrorDialog: Boolean) {
        if (showErrorDialog) {
            fragment.apiExceptionDialog.showFinishSdkCheckError()
        }
    }
}
