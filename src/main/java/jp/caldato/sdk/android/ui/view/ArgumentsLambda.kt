/*
 * Returns the wrapped fragment's arguments Bundle each time it is invoked, and throws
 * IllegalStateException naming the fragment when none were set.
 */
package jp.caldato.sdk.android.ui.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class ArgumentsLambda(private val fragment: Fragment) :
    Lambda<Bundle>(0), () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
