/*
 * Holds a cash register deposit barcode in the app's model: its token, barcode and QR payloads,
 * creation and validity times as strings, and the validity period in seconds.
 */
package jp.caldato.core.android.model

import jp.caldato.core.android.data.network.CashRegisterChargeBarcodeResponse

/**
 * 入出金バーコード表示 情報
 */
data class CashRegisterChargeBarcode(val depositToken: String,      // 入出金トークン

                                          val barcode: String,          // バーコード

                                          val depositQrcode: String,    // QRコード

                                          val createDatetime: String,   // バーコード生成日時

                                          val validatedDatetime: String,// バーコード有効日時

                                          val validPeriodSeconds: Long) // バーコード有効期間(秒)

{
    /**
     * Copies each response field positionally in declaration order, so a field added to the
     * primary constructor must also be passed here in the same position.
     */
    constructor(cashRegisterChargeBarcodeResponse: CashRegisterChargeBarcodeResponse): this(cashRegisterChargeBarcodeResponse.depositToken,
    cashRegisterChargeBarcodeResponse.barcode,
    cashRegisterChargeBarcodeResponse.depositQrcode,
    cashRegisterChargeBarcodeResponse.createDatetime,
    cashRegisterChargeBarcodeResponse.validatedDatetime,
    cashRegisterChargeBarcodeResponse.validPeriodSeconds)
}
