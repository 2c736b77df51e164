package jp.caldato.core.android.model;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

/**
 * QRコード誤り訂正レベル
 */
public enum QRCodeCorrectionLevel {
  /**
   * 誤り訂正レベル - M（訂正率15%）
   */
  M {
    // The only level; every constant must map to a ZXing ErrorCorrectionLevel through this
    // override.
    @Override
    public ErrorCorrectionLevel zxingErrorCorrectionLevel() {
      return ErrorCorrectionLevel.M;
    }
  };

  /**
   * 当enumに対応する {@link ErrorCorrectionLevel} を返す
   * @return 当enumに対応する {@link ErrorCorrectionLevel}
   */
  public abstract ErrorCorrectionLevel zxingErrorCorrectionLevel();
}
