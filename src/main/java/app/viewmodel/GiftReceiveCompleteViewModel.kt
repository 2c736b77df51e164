package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The "gift received" screen: its two buttons (to the history, close the SDK screen). */
class GiftReceiveCompleteViewModel : ViewModel() {
    val toHistory = MutableLiveData(false)
    val close = MutableLiveData(false)

    fun onClickHistory() {
        toHistory.value = true
    }

    fun onClickClose() {
        close.value = true
    }
}
