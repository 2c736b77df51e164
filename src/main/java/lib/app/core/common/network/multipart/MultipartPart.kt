package lib.app.core.common.network.multipart

import net.jalvovia.result.FilePart

/** One form-data part of an SDK upload (the ID card pictures and their card type). */
sealed class MultipartPart {
    abstract fun toFilePart(): FilePart

    class BytesPart(
        val bytes: ByteArray,
        val name: String,
        val filename: String,
        val contentType: String
    ) : MultipartPart() {
        override fun toFilePart(): FilePart = FilePart(name, bytes, filename, contentType)
    }
}
