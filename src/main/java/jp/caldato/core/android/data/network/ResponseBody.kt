/*
 * Holds response text that string() hands out once and then clears.
 */
package jp.caldato.core.android.data.network

class ResponseBody(var content: String) {

    /**
     * Returns the current content and resets it to an empty string, so a second call returns ""
     * instead of the original text.
     */
    fun string(): String {
        return content.also {
            content = ""
        }
    }

    companion object {
        /**
         * The contentType argument is discarded, and only the content is stored.
         */
        fun create(contentType: MediaType = MediaType(""), content: String) = ResponseBody(content)
    }
}
