/*
 * A click listener that navigates to the settings screen by the action_home_to_setting id, with no
 * arguments or navigation options.
 */
package jp.caldato.sdk.android.ui.view

import android.view.View
import androidx.navigation.fragment.findNavController
import jp.caldato.sdk.android.R

/**
 * 設定画面
 */
internal class HomeSettingClickListener(
    private val fragment: HomeFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.findNavController().navigate(R.id.action_home_to_setting, null, null)
    }
}
