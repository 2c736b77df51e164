/*
 * Produces one FilePart for the net.jalvovia upload API through a chainable Builder. Each add call
 * overwrites the stored name, filename and body, so only the last part added reaches build().
 * build() copies the body bytes and the content type string into the FilePart.
 */
package jp.caldato.core.android.data.network

import net.jalvovia.result.FilePart

class MultipartBody(val string: String) {
    class Builder {
        private var type: MediaType = MediaType("multipart/mixed")
        private var name = ""
        private var filename = ""
        private var body: RequestBody = RequestBody(FORM, ByteArray(0))

        /**
         * When no body is given, an empty multipart/form-data body is used.
         */
        fun addFormDataPart(name: String, filename: String, body: RequestBody = RequestBody(FORM, ByteArray(0))): Builder {
            this.name = name
            this.filename = filename
            this.body = body
            return this
        }

        fun addFormDataPartType(name: String, value: String): Builder {
            this.name = name
            this.filename = ""
            // Text values get an empty filename and a UTF-8 plain-text content type.
            this.body = RequestBody(MediaType("text/plain;charset=utf-8"), value.toByteArray())
            return this
        }

        fun build(): FilePart {
            val content = body.content
            return FilePart(name, content, filename, body.contentType.string)
        }

        fun setType(type: MediaType): Builder {
            this.type = type
            return this
        }
    }

    companion object {
        val FORM = MediaType("multipart/form-data")
    }
}
