package app.search.handlers;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * One way to detect that software keyboard is being displayed on Android.
 * Make the instance of this class listener to the target view's global layout changes.
 */
public final class SoftKeyboardDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    // keyboard is probably shown when the height difference reaches this amount
    private static final float KEYBOARD_HEIGHT_DELTA_DIP = 148.0F;

    public final OnKeyboardVisibilityListener listener;
    public final View target;

    public final Rect visibleFrame;

    public boolean keyboardShown;

    /**
     * The Rect is allocated once here and reused on every layout pass.
     */
    public SoftKeyboardDetector(final View target, final OnKeyboardVisibilityListener listener) {
        this.target = target;
        this.listener = listener;
        visibleFrame = new Rect();
    }

    @Override
    public void onGlobalLayout() {
        // convert delta to pixels to account for different device densities
        final int delta = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                KEYBOARD_HEIGHT_DELTA_DIP,
                target.getResources().getDisplayMetrics());

        target.getWindowVisibleDisplayFrame(visibleFrame);

        final int visibleFrameHeight = visibleFrame.bottom - visibleFrame.top;
        final int height = target.getRootView().getHeight();
        // Example: at density 2.0 the threshold is 296 px, so a visible frame 300 px shorter than
        // the root view counts as shown. The cast truncates, so 388.5 becomes 388 at density
        // 2.625.
        final boolean nowShown = height - visibleFrameHeight >= delta;
        // keyboardShown starts false, so nothing is reported until the keyboard first appears.
        // Repeated passes in the same state are ignored.
        if (nowShown == keyboardShown) {
            return;
        }

        keyboardShown = nowShown;
        listener.onKeyboardVisibilityChanged(keyboardShown);
    }
}
