/*
 * Waits the system medium animation duration, or 400 ms when appContext is null, then publishes
 * message as an alert event; cancelling during the wait drops it.
 */
package app.viewmodel

import app.event.ValueBox
import kotlinx.coroutines.delay

suspend fun delayedMessageCoroutine(
    viewModel: RecommendProductViewHolder,
    message: String
) {
    // 遅延時間（ミリ秒）
    val delayTime =
        viewModel.appContext
            ?.resources
            ?.getInteger(android.R.integer.config_mediumAnimTime)
            ?.toLong() ?: 400
    delay(delayTime)
    // 遅延後にメッセージを表示
    viewModel.setAlertMessageState.value = ValueBox(message)
}
