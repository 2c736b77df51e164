/*
 * Converts a dimension resource id into a pixel size using the wrapped view's resources, so
 * padding values can be looked up by id.
 */
package jp.caldato.sdk.android.ui.view

import android.view.View
import kotlin.jvm.internal.Lambda

internal class PaddingResLambda(private val view: View) : Lambda<Int>(1), (Int) -> Int {
    override fun invoke(paddingRes: Int): Int {
        return view.resources.getDimensionPixelSize(paddingRes)
    }
}
