package jp.caldato.sdk.android.viewmodel.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.ValueBox
import jp.caldato.sdk.android.ui.view.SettingTermsOfServiceAndOthersViewFragment.TransitDestination

/**
 * The "terms of service and others" menu: one event per kind of row the user tapped.
 */
internal class TermsOfServiceAndOthersViewModel : ViewModel() {
    /** A terms of service document to show in the detail screen. */
    val transitDestination = MutableLiveData<ValueBox<TransitDestination?>>()
    val importantNotesPrepaidEvent = MutableLiveData<ValueBox<Boolean>>()
    val importantNotesFundTransferEvent = MutableLiveData<ValueBox<Boolean>>()
    /** The stamp terms, which are published on an external page. */
    val openExternalUrlEvent = MutableLiveData<ValueBox<Boolean>>()
    val licenseListEvent = MutableLiveData<ValueBox<Boolean>>()
}
