/*
 * Reacts to a card view error event by showing a dialog saying the QR code and barcode cannot be
 * displayed, tagged PAYMENT_TOKEN_FAILURE, but only while the fragment has no API exception
 * dialog.
 */
package jp.caldato.sdk.android.ui.view

import androidx.lifecycle.Observer

import jp.caldato.core.android.event.SingleEvent
import jp.caldato.sdk.android.R

import jp.caldato.sdk.android.ui.view.dialog.SimpleDialogFragment

/**
 * カードビューのエラーハンドリング
 */
internal class PaymentQrFragmentSetupCardViewErrorHandlingObserver(private val fragment: PaymentQrFragment) :
    Observer<SingleEvent<Boolean>> {
    /**
     * The event's value is not read; every emission runs the check.
     */
    override fun onChanged(t: SingleEvent<Boolean>) {
        if (!fragment.apiExceptionDialog.hasApiExceptionDialog()) {
            // 既にAPI例外ダイアログが表示されていない場合は決済用トークン取得失敗を表示する。
            SimpleDialogFragment.show(
                message = fragment.getString(R.string.coin_plus_error_message_not_display_qr_code_and_bar_code),
                positiveLabel = fragment.getString(R.string.coin_plus_ok),
                fragmentManager = fragment.childFragmentManager,
                tag = PaymentQrFragment.DialogType.PAYMENT_TOKEN_FAILURE.toString()
            )
        }
    }
}
