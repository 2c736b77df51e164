/*
 * Handles link taps in a TextView: a pressed link is highlighted by selecting its text, and on
 * release a URL link opens either in the SDK's WebViewActivity, when ClientCallbackHolder accepts
 * the URL, or in an external app through ACTION_VIEW. Touches that are not press or release, and
 * touches away from any link, get the default LinkMovementMethod behavior, and a release away from
 * a link also clears the selection.
 */
package jp.caldato.sdk.android.ui.view.widget

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import app.callback.ClientCallbackHolder
import jp.caldato.sdk.android.model.dto.WebViewActivityInput
import jp.caldato.sdk.android.ui.WebViewActivity

class WhiteListLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action = event.action

        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(widget, buffer, event)
        }

        val x = event.x.toInt()
        val y = event.y.toInt()

        // Turns the touch point into text layout coordinates by removing the padding and adding
        // the scroll; for example x 50 with left padding 10 and scrollX 0 gives 40.
        val buttonWidth = x - widget.totalPaddingLeft
        val buttonHeight = y - widget.totalPaddingTop

        val touchedX = buttonWidth + widget.scrollX
        val touchedY = buttonHeight + widget.scrollY

        val layout = widget.layout
        val touchedLine = layout.getLineForVertical(touchedY)
        val touchOffset = layout.getOffsetForHorizontal(touchedLine, touchedX.toFloat())

        // Only the first span found at the touched character offset is used below.
        val spans = buffer.getSpans(touchOffset, touchOffset, ClickableSpan::class.java)

        // Check if the marked text was tapped
        if (spans.isEmpty()) {
            Selection.removeSelection(buffer)
            return super.onTouchEvent(widget, buffer, event)
        }

        if (action == MotionEvent.ACTION_UP) {
            // A ClickableSpan that is not a URLSpan falls through to super, which runs its own
            // click.
            if (spans[0] is URLSpan) {
                val urlSpan = spans[0] as URLSpan

                val url = urlSpan.url

                val context = widget.context
                val callbackHolder = ClientCallbackHolder(null as ClientCallbackHolder?, 1)
                if (callbackHolder.isAllowedUrl(url)) {
                    // 許可済みURLの場合はアプリ内で開く
                    val webViewActivityInput = WebViewActivityInput("", url)
                    WebViewActivity.start(context, webViewActivityInput)
                    if (context is Activity) {
                        context.overridePendingTransition(2130771998, 2130772000)
                    }
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // The widget's context may not be an Activity, and starting an activity from a
                    // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this URL; the tap is ignored.
                    }
                }
                // Returning here keeps super from also clicking the URLSpan on release, which
                // would open the link a second time.
                return true
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            // On press the link's text range is selected to highlight it, and super still handles
            // the event afterward.
            Selection.setSelection(buffer, buffer.getSpanStart(spans[0]), buffer.getSpanEnd(spans[0]))
        }

        return super.onTouchEvent(widget, buffer, event)
    }
}
