/*
 * Supplies a fragment's arguments Bundle on demand and throws IllegalStateException when the
 * fragment has none, so callers never get null.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.fragment.app.Fragment

class WebTutorialArgumentsProducer(private val fragment: Fragment) : () -> Bundle {
  override fun invoke(): Bundle {
    val result = fragment.arguments

    return result ?: throw IllegalStateException("Fragment $fragment has null arguments")
  }
}
