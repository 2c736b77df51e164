/*
 * A forced barcode refresh: the same call as refreshBarcode, but with both flags true.
 */
package jp.caldato.sdk.android.ui.view

/**
 * バーコード再取得リクエスト(強制)
 */
internal suspend fun HomeFragment.refreshBarcodeForced() {
    paymentViewModel.submitPayment(true, true)
}
