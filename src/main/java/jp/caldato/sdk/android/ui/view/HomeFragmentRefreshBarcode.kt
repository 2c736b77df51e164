/*
 * Requests a non-forced barcode refresh by calling submitPayment with both flags false.
 */
package jp.caldato.sdk.android.ui.view

/**
 * バーコード再取得リクエスト.
 */
internal suspend fun HomeFragment.refreshBarcode() {
    paymentViewModel.submitPayment(false, false)
}
