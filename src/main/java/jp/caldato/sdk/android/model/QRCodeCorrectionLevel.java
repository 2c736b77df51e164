/*
 * Maps the SDK's QR error correction setting onto the ZXing ErrorCorrectionLevel; M, about 15%
 * recovery, is the only constant.
 */
package jp.caldato.sdk.android.model;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * QRコードエラー訂正レベル
 */
public enum QRCodeCorrectionLevel {
    /**
     * M = 約15%
     */
    M {
        @Override
        public ErrorCorrectionLevel zxingErrorCorrectionLevel() {
            return ErrorCorrectionLevel.M;
        }
    };

    public abstract ErrorCorrectionLevel zxingErrorCorrectionLevel();
}
