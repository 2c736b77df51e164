package extension

import android.view.View

/** Fades the view in once its content has loaded. */
fun View.startCompleteAnimation() {
    alpha = 0f
    animate().alpha(1f).setDuration(300L).start()
}
