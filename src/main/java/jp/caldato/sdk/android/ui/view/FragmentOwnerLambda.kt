/*
 * Returns the fragment given at construction every time it is invoked, so it can be passed
 * wherever a fragment supplier is expected.
 */
package jp.caldato.sdk.android.ui.view

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

internal class FragmentOwnerLambda(private val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke() = fragment
}
