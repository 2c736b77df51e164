/*
 * A click listener that opens the stamp list with the literal sdk_stamp_menu, then logs a stamp
 * menu tap analytics event.
 */
package jp.caldato.sdk.android.ui.view

import android.view.View
import androidx.navigation.fragment.findNavController
import app.logging.screen.StampListStampMenuTap
import analytics.AnalyticsTracker

// スタンプ画面
internal class HomeStampMenuClickListener(
    private val fragment: HomeFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val directions = HomeFragmentDirections
                .actionHomeToStampList("sdk_stamp_menu")
        fragment.findNavController().navigate(directions)

        // Logged only after navigate returns, so a navigation exception skips the event.
        AnalyticsTracker.instance.logEvent(StampListStampMenuTap.INSTANCE)
    }
}
