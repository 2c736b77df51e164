package jp.caldato.sdk.android.ui.extension

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs [block] once, on the first layout pass after this call (when the view has its size), then
 * stops listening.
 */
fun View.setOnGlobalLayout(block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block()
        }
    })
}
