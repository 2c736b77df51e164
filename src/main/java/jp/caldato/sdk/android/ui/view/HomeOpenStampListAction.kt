/*
 * Takes a nullable pair of area and area id, navigates the home fragment to the stamp list screen,
 * then logs the stamp list notification tap; a null pair does nothing.
 */
package jp.caldato.sdk.android.ui.view

import androidx.navigation.fragment.findNavController
import app.logging.screen.StampListNotificationTopTap
import analytics.AnalyticsTracker
import kotlin.jvm.internal.Lambda

internal class HomeOpenStampListAction(val fragment: HomeFragment) : Lambda<Unit>(1), (Pair<String?, String?>?) -> Unit {
    override fun invoke(payload: Pair<String?, String?>?) {
        payload?.let { (area, areaId) ->
            val action = HomeFragmentDirections.actionHomeToStampList(area ?: "", areaId)
            fragment.findNavController().navigate(action)
            // The tap is logged only after navigate returns, so a navigation that throws records
            // no event.
            AnalyticsTracker.instance.logEvent(StampListNotificationTopTap.INSTANCE)
        }
    }
}
