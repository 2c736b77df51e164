/*
 * Wraps a WebViewActivityInput as a navigation argument and converts it to and from a Bundle under
 * the key "input". Both directions check at run time which interface the input class implements
 * and choose Parcelable or Serializable storage to match. When the class implements neither, both
 * throw UnsupportedOperationException.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import jp.caldato.sdk.android.model.dto.WebViewActivityInput

/**
 * WebViewを表示するFragmentの起動に必要な引数
 *
 * @property input 各種WebViewを起動するために最低限必要となる情報群
 */
data class WebViewFragmentArgs(
    val input: WebViewActivityInput
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(WebViewActivityInput::class.java)) {
            result.putParcelable("input", this.input as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WebViewActivityInput::class.java)) {
            result.putSerializable("input", this.input as Serializable)
        } else {
            throw UnsupportedOperationException(WebViewActivityInput::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
            bundle.classLoader = WebViewFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("input")) {
                throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
            }
            // This repeats the check from toBundle, so reading fails the same way writing would
            // when the class implements neither interface.
            if (!Parcelable::class.java.isAssignableFrom(WebViewActivityInput::class.java) && !Serializable::class.java.isAssignableFrom(WebViewActivityInput::class.java)) {
                throw UnsupportedOperationException(WebViewActivityInput::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // bundle.get returns whatever was stored under the key, so this cast accepts values
            // written by either branch of toBundle. A stored null falls through to the exception.
            val input = bundle.get("input") as WebViewActivityInput?
                ?: throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
            return WebViewFragmentArgs(input)
        }
    }
}
