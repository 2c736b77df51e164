/*
 * Serializable settings for a web view screen: its toolbar title, its URL, the navigation icon and
 * whether a reload button shows.
 */
package jp.caldato.sdk.android.model.dto

import androidx.annotation.Keep

import java.io.Serializable

import jp.caldato.sdk.android.ui.view.widget.CommonToolbar

@Keep
data class WebViewActivityInput @JvmOverloads constructor(
    val toolbarTitle: String,
    val urlString: String,
    val navOperation: CommonToolbar.NavigateOperation = CommonToolbar.NavigateOperation.BackArrow,
    val shouldShowReloadButton: Boolean = true
) : Serializable {

    companion object {
        /**
         * A shared instance with an empty title and URL that keeps the back-arrow and
         * reload-button defaults.
         */
        @JvmField
        val empty = WebViewActivityInput("", "")
    }
}
