package jp.caldato.sdk.android.extension

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import state.PatternType

/** The input with full-width digits made half-width, as the SDK's forms send numbers. */
fun String.normalized(): String = PatternType.normalize(this)

/** Closes the soft keyboard that this view opened and drops its focus. */
fun View.hideSoftInput() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}
