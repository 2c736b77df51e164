package jp.caldato.sdk.android.viewmodel.setting

import android.view.View
import android.widget.AdapterView
import app.event.ValueBox
import jp.caldato.sdk.android.ui.view.SettingTermsOfServiceAndOthersViewFragment.TransitDestination

/**
 * Turns a tap on a row of the "terms of service and others" menu into the view model's event. The
 * rows are, in order: prepaid terms, fund transfer terms, privacy policy, prepaid important notes,
 * fund transfer important notes, stamp terms, licence information.
 */
internal class OnSettingItemClickListener(private val viewModel: TermsOfServiceAndOthersViewModel) :
    AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (position) {
            0 -> viewModel.transitDestination.value = ValueBox(TransitDestination.TERMS_OF_SERVICE_PREPAID)
            1 -> viewModel.transitDestination.value = ValueBox(TransitDestination.TERMS_OF_SERVICE_TRANSFER_OF_FUNDS)
            2 -> viewModel.transitDestination.value = ValueBox(TransitDestination.PRIVACY_POLICY)
            3 -> viewModel.importantNotesPrepaidEvent.value = ValueBox(true)
            4 -> viewModel.importantNotesFundTransferEvent.value = ValueBox(true)
            5 -> viewModel.openExternalUrlEvent.value = ValueBox(true)
            6 -> viewModel.licenseListEvent.value = ValueBox(true)
        }
    }
}
