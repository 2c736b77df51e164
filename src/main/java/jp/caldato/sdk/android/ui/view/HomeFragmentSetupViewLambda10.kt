package jp.caldato.sdk.android.ui.view

import android.view.View
import androidx.navigation.fragment.findNavController
import shared.modules.sdk.base.analytics.event.StampMenuEvent
import shared.modules.sdk.base.data.local.tracking.Analytics

// スタンプ画面
internal class HomeFragmentSetupViewLambda10(
    private val fragment: HomeFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val directions = HomeFragmentDirections
                .actionHomeToStampList("sdk_stamp_menu")
        fragment.findNavController().navigate(directions)

        // Sent after navigate returns; if navigation throws, no tap event is recorded.
        Analytics.tracker.send(StampMenuEvent.Tap)
    }
}
