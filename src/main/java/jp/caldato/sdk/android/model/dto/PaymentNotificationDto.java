/*
 * Immutable value holding a payment notification: a status plus optional payment details and an
 * error. The constructor takes every field and a bit mask that replaces chosen arguments with
 * defaults before they are assigned. equals, hashCode and toString all cover the same eight
 * fields, so two instances with equal field values compare equal and hash alike.
 */
package jp.caldato.sdk.android.model.dto;

import kotlin.jvm.internal.Intrinsics;

import sdk.internal.android.core.error.exception.SdkException;

/**
 * 支払い通知APIのレスポンスデータ
 */
public final class PaymentNotificationDto {
    /**
     * ステータス種別
     */
    public enum Status {
        START, // 遷移
        COMPLETED, // 支払い完了
        PAYMENT_FAILURE, // 支払い失敗
        ERROR // エラー
    }

    public final String paymentToken;

    public final String storeName;

    /**
     * Boxed Long, so it can be null, as bit 0x8 of the constructor mask makes it.
     */
    public final Long paymentAmount;

    public final String paymentCompletedDatetime;

    public final String transactionId;

    public final String storeIconImageUrl;

    public final SdkException exception;


    /**
     * ステータス
     */
    public final Status status;

    /**
     * defaultMask bits map to the parameters after status: 0x2 paymentToken, 0x4 storeName, 0x8
     * paymentAmount, 0x10 paymentCompletedDatetime, 0x20 transactionId, 0x40 storeIconImageUrl,
     * 0x80 exception. Bit 0x1 is never tested, so status is always stored as passed. Example: mask
     * 0x42 stores a null token and an empty icon URL and keeps every other argument.
     */
    public PaymentNotificationDto(
                      Status status,
                      String paymentToken,
                      String storeName,
                      Long paymentAmount,
                      String paymentCompletedDatetime,
                      String transactionId,
                      String storeIconImageUrl,
                      SdkException exception,
                      int defaultMask

    ) {
        // ビットが立っている引数は既定値で置き換える
        if ((defaultMask & 2) != 0) {
            paymentToken = null;
        }
        if ((defaultMask & 4) != 0) {
            storeName = null;
        }
        if ((defaultMask & 8) != 0) {
            paymentAmount = null;
        }
        if ((defaultMask & 0x10) != 0) {
            paymentCompletedDatetime = null;
        }
        if ((defaultMask & 0x20) != 0) {
            transactionId = null;
        }
        if ((defaultMask & 0x40) != 0) {
            // Unlike the other defaults this one is an empty string, so a defaulted icon URL is
            // never null.
            storeIconImageUrl = "";
        }
        if ((defaultMask & 0x80) != 0) {
            exception = null;
        }
        this.status = status;
        this.paymentToken = paymentToken;
        this.storeName = storeName;
        this.paymentAmount = paymentAmount;
        this.paymentCompletedDatetime = paymentCompletedDatetime;
        this.transactionId = transactionId;
        this.storeIconImageUrl = storeIconImageUrl;
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "PaymentNotificationDto(status=" + status + ", paymentToken=" + paymentToken + ", storeName=" + storeName + ", paymentAmount=" + paymentAmount + ", paymentCompletedDatetime=" + paymentCompletedDatetime + ", transactionId=" + transactionId + ", storeIconImageUrl=" + storeIconImageUrl + ", exception=" + exception + ")";
    }

    @Override
    public int hashCode() {
        Status status = this.status;
        // Folds the fields with a 31 multiplier, in declaration order starting with status; a null
        // field adds 0, which keeps the hash consistent with the null-tolerant equals.
        int result = (status != null ? status.hashCode() : 0);
        String paymentToken = this.paymentToken;
        result = result * 31 + (paymentToken != null ? paymentToken.hashCode() : 0);
        String storeName = this.storeName;
        result = result * 31 + (storeName != null ? storeName.hashCode() : 0);
        Long paymentAmount = this.paymentAmount;
        result = result * 31 + (paymentAmount != null ? paymentAmount.hashCode() : 0);
        String paymentCompletedDatetime = this.paymentCompletedDatetime;
        result = result * 31 + (paymentCompletedDatetime != null ? paymentCompletedDatetime.hashCode() : 0);
        String transactionId = this.transactionId;
        result = result * 31 + (transactionId != null ? transactionId.hashCode() : 0);
        String storeIconImageUrl = this.storeIconImageUrl;
        result = result * 31 + (storeIconImageUrl != null ? storeIconImageUrl.hashCode() : 0);
        SdkException exception = this.exception;
        result = result * 31 + (exception != null ? exception.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof PaymentNotificationDto)) return false;
        PaymentNotificationDto dto = (PaymentNotificationDto) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, matching the
        // null handling in hashCode.
        if (!Intrinsics.areEqual(this.status, dto.status)) return false;
        if (!Intrinsics.areEqual(this.paymentToken, dto.paymentToken)) return false;
        if (!Intrinsics.areEqual(this.storeName, dto.storeName)) return false;
        if (!Intrinsics.areEqual(this.paymentAmount, dto.paymentAmount)) return false;
        if (!Intrinsics.areEqual(this.paymentCompletedDatetime, dto.paymentCompletedDatetime)) return false;
        if (!Intrinsics.areEqual(this.transactionId, dto.transactionId)) return false;
        if (!Intrinsics.areEqual(this.storeIconImageUrl, dto.storeIconImageUrl)) return false;
        if (!Intrinsics.areEqual(this.exception, dto.exception)) return false;
        return true;
    }
}
