/*
 * A click listener that navigates from the home fragment to the history screen through the
 * generated directions action.
 */
package jp.caldato.sdk.android.ui.view

import android.view.View
import androidx.navigation.fragment.findNavController

// 履歴画面
internal class HomeHistoryClickListener(
    private val fragment: HomeFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.findNavController().navigate(
                HomeFragmentDirections.actionHomeToHistory()
        )
    }
}
