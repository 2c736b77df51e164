package shared.helper.view.util

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import jp.caldato.sdk.android.ui.view.SoftKeyboard
import jp.caldato.sdk.android.ui.view.hideKeyboard

/**
 * Form helpers of the account name screen: trimming a field and closing the soft keyboard.
 */
object ViewUtils {

    /** Removes leading and trailing blanks from the field's text. */
    fun trimText(editText: EditText) {
        val text = editText.text?.toString() ?: return
        val trimmed = text.trim()
        if (trimmed != text) editText.setText(trimmed)
    }

    /** A touch on any of the views closes the soft keyboard. */
    fun setupHideSoftwareKeyBoard(fragment: Fragment, vararg views: View) = SoftKeyboard.hideOnTouch(fragment, *views)

    fun hideSoftwareKeyboard(activity: Activity, view: View) = activity.hideKeyboard(view)
}
