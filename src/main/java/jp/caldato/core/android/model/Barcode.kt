/*
 * Wraps a content string, orders barcodes by it, and renders it with ZXing as a Code 128 or QR
 * Code bitmap. Both generators follow the same path: encode content into a BitMatrix with hints,
 * map each set module to a black pixel and each unset one to white in a row-major array, then copy
 * that into an ARGB_8888 bitmap. A failure inside encode is passed to ErrorReporter.keyStoreHelper
 * when it is non-null, and the method returns null instead of throwing.
 */
package jp.caldato.core.android.model

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import logging.ErrorReporter

// 渡されたデータに基づく、バーコードの情報を提供する
data class Barcode (val content: String) : Comparable<Barcode> {
    /**
     * Orders by String.compareTo on content, which agrees with equals because content is the only
     * property.
     */
    override fun compareTo(other: Barcode): Int {
        return this.content.compareTo(other.content)
    }

    // contentのデータから、Code128を構築する
    fun generateBarcodeImage(width: Int, height: Int): android.graphics.Bitmap? {
        try {
            // UTF-8 is the character set, and MARGIN 0 leaves no quiet zone around the bars in the
            // image.
            val barcodeHints = mapOf(
                    EncodeHintType.CHARACTER_SET to "utf8",
                    EncodeHintType.MARGIN to 0
            )

            // エンコード中の予期しない例外はWriterExceptionとして扱う
            val matrix = try {
                MultiFormatWriter().encode(
                        content,
                        BarcodeFormat.CODE_128,
                        width,
                        height,
                        barcodeHints
                )
            } catch (e: WriterException) {
                // Rethrown as is so the general catch below does not wrap it a second time.
                throw e
            } catch (e: Exception) {
                // Other exceptions are wrapped so the single outer catch also handles them and
                // null is returned.
                throw WriterException(e)
            }

            val bitmap = matrix.let {
                // The bitmap takes its size from the matrix, which ZXing may make larger than the
                // requested width or height.
                val pixels = IntArray(it.width * it.height)

                for (y in 0 until it.height) {
                    // Row-major index: in a 200-wide matrix, x=5, y=2 lands at 2*200+5 = 405.
                    val offset = y * it.width
                    for (x in 0 until it.width) {
                        pixels[offset + x] = if (it.get(x, y)) android.graphics.Color.BLACK else android.graphics.Color.WHITE
                    }
                }

                val bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
                // A stride of it.width matches the row-major layout of pixels.
                bitmap.setPixels(pixels, 0, it.width, 0, 0, it.width, it.height)

                bitmap
            }

            return bitmap
        } catch (e: WriterException) {
            // When keyStoreHelper is null, the error is not reported and the caller still gets
            // null.
            ErrorReporter.keyStoreHelper?.e(e)
            return null
        }
    }

    // 文字列からデータを読み取るQRCodeを構築する
    fun generateQRCodeImage(level: QRCodeCorrectionLevel,
            width: Int, height: Int): android.graphics.Bitmap? {
        try {
            // QR version is fixed at 5 (37x37 modules), so content too long for that version at
            // the chosen correction level makes encode throw and the method return null.
            val qrHints = mapOf(
                    EncodeHintType.CHARACTER_SET to "utf8",
                    EncodeHintType.ERROR_CORRECTION to level.zxingErrorCorrectionLevel(),
                    EncodeHintType.QR_VERSION to 5,
                    EncodeHintType.MARGIN to 0
            )

            // エンコード中の予期しない例外はWriterExceptionとして扱う
            val matrix = try {
                MultiFormatWriter().encode(
                        content,
                        BarcodeFormat.QR_CODE,
                        width,
                        height,
                        qrHints
                )
            } catch (e: WriterException) {
                throw e
            } catch (e: Exception) {
                throw WriterException(e)
            }

            val bitmap = matrix.let {
                val pixels = IntArray(it.width * it.height)

                for (y in 0 until it.height) {
                    val offset = y * it.width
                    for (x in 0 until it.width) {
                        pixels[offset + x] =
                                if (it.get(x, y)) android.graphics.Color.BLACK
                                else android.graphics.Color.WHITE
                    }
                }

                val bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
                bitmap.setPixels(pixels, 0, it.width, 0, 0, it.width, it.height)

                bitmap
            }

            return bitmap
        } catch (e: WriterException) {
            ErrorReporter.keyStoreHelper?.e(e)
            return null
        }
    }
}
