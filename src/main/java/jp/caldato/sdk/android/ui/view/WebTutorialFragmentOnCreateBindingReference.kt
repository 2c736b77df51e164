/*
 * Exposes a WebTutorialFragment's binding as a property reference bound to one fragment instance.
 * get and set cast the receiver and read or write binding directly. set also casts the value, so a
 * value of any other type throws. The signature string must match the getter's JVM signature.
 */
package jp.caldato.sdk.android.ui.view

import jp.caldato.sdk.android.databinding.CaldaToFragmentWebTutorialBinding
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class WebTutorialFragmentOnCreateBindingReference(receiver: WebTutorialFragment) : MutablePropertyReference0(receiver) {
  override fun get(): Any? = (receiver as WebTutorialFragment).binding

  override val name: String
    get() = "binding"

  override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(WebTutorialFragment::class.java)

  override fun getSignature(): String = "getBinding()Ljp/caldato/sdk/android/databinding/CaldaToFragmentWebTutorialBinding;"

  override fun set(value: Any?) {
    (receiver as WebTutorialFragment).binding = value as CaldaToFragmentWebTutorialBinding
  }
}
