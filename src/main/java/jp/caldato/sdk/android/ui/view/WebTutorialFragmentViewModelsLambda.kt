/*
 * Looks up the ViewModelStore lazily: each call runs the owner producer again and returns that
 * owner's store.
 */
package jp.caldato.sdk.android.ui.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class WebTutorialFragmentViewModelsLambda(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore {
    val result = ownerProducer().viewModelStore

    return result
  }
}
