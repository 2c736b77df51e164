/*
 * Resolves a ViewModelStore on demand by calling the owner producer and casting its result to
 * ViewModelStoreOwner, which throws if the result is null or of another type.
 */
package jp.caldato.sdk.android.ui.view

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

internal class ViewModelStoreLambda(private val ownerProducer: () -> Any?) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
