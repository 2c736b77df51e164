/*
 * Carries the single url argument for the tutorial screen to and from an Android Bundle under the
 * key "url". fromBundle rejects a bundle that lacks the key or holds null there.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * チュートリアルを表示するFragmentの起動に必要な引数
 *
 * @property url 読み込ませるurl
 */
data class WebTutorialFragmentArgs(
    val url: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebTutorialFragmentArgs {
            bundle.classLoader = WebTutorialFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // containsKey also passes for a stored null, so this second check turns a null value
            // into an error of the same kind.
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            return WebTutorialFragmentArgs(url)
        }
    }
}
