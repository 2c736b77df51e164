package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.event.ValueBox
import app.ui.KeyboardHandler

/**
 * The cash register charge screen's keyboard control: the screen hides the software keyboard when
 * asked, once per request.
 */
class CashRegisterKeyboard(private val handler: KeyboardHandler) {

    private var handledRequest: Any? = null

    /** True once for each hide request (the screen may observe it again after a reset). */
    fun hideKeyboardEvent(): LiveData<Boolean> = handler.keyboardState.map { box ->
        val request = box as? ValueBox<*>
        request != null && request !== handledRequest && request.value == true && run { handledRequest = request; true }
    }

    /** Forgets the handled request, e.g. when the screen comes back. */
    fun reset() {
        handledRequest = null
    }
}
