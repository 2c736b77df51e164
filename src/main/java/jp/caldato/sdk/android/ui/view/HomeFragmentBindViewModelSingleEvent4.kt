package jp.caldato.sdk.android.ui.view

import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment
import shared.modules.sdk.base.R
import shared.modules.sdk.base.ui.util.StorageWriter

/**
 * 決済失敗エラー表示
 */
internal class HomeFragmentBindViewModelSingleEvent4(
    private val fragment: HomeFragment
) : Function1<Boolean, Unit> {
    override fun invoke(eventValue: Boolean) {
        val unlockedError = fragment.paymentViewModel2.blockEnabled
        // Only an existing stored value is written, as an Int, before the dialog appears; null
        // skips the write.
        unlockedError.storedValue()?.let { StorageWriter.write(unlockedError.storage, it.toInt()) }
        // The Boolean payload is ignored. The dialog is tagged with DialogType.PAYMENT_FAILURE in
        // the child fragment manager.
        SimpleDialogFragment.show(
                null,
                fragment.getString(R.string.coin_plus_error_message_payment_failure),
                fragment.getString(R.string.coin_plus_ok),
                null,
                null,
                false,
                fragment.childFragmentManager,
                HomeFragment.DialogType.PAYMENT_FAILURE.toString()
        )
    }
}
