/*
 * Shows a list of item titles as an AlertDialog pinned to the bottom of the window, and reports
 * the user's choice through a view model scoped to the host activity. show packs the titles and
 * the cancelable flag into the fragment arguments. onCreate reads them back, and it must run
 * before onCreateDialog builds the list from itemTitles. A tap sets the item's zero-based index on
 * the view model state and dismisses the dialog; a cancel sets -1 instead.
 */
package jp.caldato.sdk.android.ui.view.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import jp.caldato.core.android.event.SingleEvent
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleBottomSheetDialogViewModel

internal class SimpleBottomSheetDialogFragment : DialogFragment() {

    /**
     * Scoped to the activity rather than the fragment, so the host keeps observing the result
     * after this dialog is dismissed and destroyed.
     */
    private val viewModelSimpleBottomSheet by viewModels<SimpleBottomSheetDialogViewModel>(ownerProducer = { requireActivity() })
    private var cancelable = true
    private lateinit var itemTitles: Array<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            cancelable = it.getBoolean(BUNDLE_CANCELABLE)
            itemTitles = it.getStringArray(BUNDLE_LIST_ITEM) as Array<String>
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireActivity(), R.style.coin_plus_BottomSheetDialogTheme)
            .setItems(itemTitles) { _, which ->
                viewModelSimpleBottomSheet.state.setValue(SingleEvent(which))
                dismiss()
            }
            .create()
        // When false, back presses and outside touches do not dismiss the dialog, so they never
        // reach onCancel.
        isCancelable = cancelable
        dialog.window?.attributes?.gravity = Gravity.BOTTOM
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // -1 marks a cancel without any item chosen
        viewModelSimpleBottomSheet.state.setValue(SingleEvent(-1))
    }

    companion object {
        private const val BUNDLE_CANCELABLE = "bundle_cancelable"
        private const val BUNDLE_LIST_ITEM = "bundle_list_item"

        fun show(
            itemTitles: Array<String>,
            cancelable: Boolean,
            fragmentManager: FragmentManager,
            tag: String
        ) {
            val dialog = SimpleBottomSheetDialogFragment()
            val args = bundleOf(
                BUNDLE_CANCELABLE to cancelable,
                BUNDLE_LIST_ITEM to itemTitles
            )
            dialog.arguments = args
            dialog.show(fragmentManager, tag)
        }
    }
}
