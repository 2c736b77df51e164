/*
 * Makes links inside a TextView respond to touch: a finger going down highlights the clickable
 * span under it, and lifting the finger opens that span. URL spans are sent to the presenter's
 * fragment when a presenter is set; otherwise the span handles its own click. A touch that hits no
 * span clears the highlight and goes to the default link handling.
 */
package links;

import android.net.Uri;
import android.os.Handler;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import app.membership.navigation.MembershipCardListener;
import net.velnebex.passport.android.view.fragment.membershipcard.MembershipCardFragment;
import app.barcode.DispatchRunnable;

public final class LinkTouchHandler extends LinkMovementMethod {
    /**
     * Assigned from outside. When it is null, URL spans fall back to URLSpan.onClick.
     */
    public MembershipCardListener presenter;

    @Override
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action 1 is ACTION_UP and 0 is ACTION_DOWN. Moves, cancels and other actions skip span
        // lookup and go straight to the superclass.
        if (action == 1 || action == 0) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // Converts view coordinates into layout coordinates by removing padding and adding
            // scroll. For example, x 50 with left padding 10 and scrollX 30 becomes 70.
            int contentX = x - textView.getTotalPaddingLeft();
            int contentY = y - textView.getTotalPaddingTop();
            int scrollX = textView.getScrollX() + contentX;
            int scrollY = textView.getScrollY() + contentY;
            Layout layout = textView.getLayout();
            int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY), scrollX);
            // Passing the same start and end returns the spans that cover that character. When
            // several spans overlap, only the first is used.
            ClickableSpan[] clickableSpanArr = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
            if (clickableSpanArr.length != 0) {
                if (action == 1) {
                    ClickableSpan clickableSpan = clickableSpanArr[0];
                    if (clickableSpan instanceof URLSpan) {
                        MembershipCardListener membershipCardListener = this.presenter;
                        if (membershipCardListener != null) {
                            Uri uri = Uri.parse(((URLSpan) clickableSpan).getURL());
                            // Block repeated taps for a second while the link is opened
                            textView.setEnabled(false);
                            // The Handler binds to the calling thread's Looper, so the runnable
                            // runs on the UI thread that delivered this touch.
                            new Handler().postDelayed(new DispatchRunnable(textView, 8), 1000L);
                            MembershipCardFragment membershipCardFragment = membershipCardListener.fragment;
                            // The progress indicator is turned on before navigation starts. The
                            // URI goes to the fragment as a string with both extra arguments null.
                            membershipCardFragment.setProgressVisible(true);
                            membershipCardFragment.navigateToItem(String.valueOf(uri), null, null);
                        } else {
                            clickableSpan.onClick(textView);
                        }
                    } else {
                        clickableSpan.onClick(textView);
                    }
                } else if (action == 0) {
                    Selection.setSelection(spannable, spannable.getSpanStart(clickableSpanArr[0]), spannable.getSpanEnd(clickableSpanArr[0]));
                }
                // The event is consumed for both down and up, so the superclass does not handle
                // the same span a second time.
                return true;
            }
            Selection.removeSelection(spannable);
            return super.onTouchEvent(textView, spannable, motionEvent);
        }
        return super.onTouchEvent(textView, spannable, motionEvent);
    }
}
