/*
 * Shows an AlertDialog with an optional title, message and up to three buttons, and reports which
 * button was pressed, or a cancel, as a string posted to a view model shared with the host
 * activity. Every companion form builds the fragment through newInstance, which stores all
 * settings in the arguments bundle; onCreate reads them back and onCreateDialog builds the dialog
 * from them. The stored state type picks the channel. DefaultState results go to state, and also
 * to the owner's view model when showReturningInstance supplied one, while ExtraState results go
 * only to extraState.
 */
package jp.caldato.sdk.android.ui.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import jp.caldato.sdk.android.ui.view.dialog.model.SimpleDialogViewModel

open class SimpleDialogFragment : DialogFragment() {

    /**
     * Public and activity-scoped, so callers can observe state and extraState on the same instance
     * the host activity gets.
     */
    val viewModelSimple by viewModels<SimpleDialogViewModel>(ownerProducer = { requireActivity() })
    private lateinit var title: String
    private lateinit var message: String
    private lateinit var positiveLabel: String
    private lateinit var negativeLabel: String
    private lateinit var neutralLabel: String
    /**
     * Zero passed to AlertDialog.Builder makes it use the activity theme's default alert dialog
     * style.
     */
    private var themeResId: Int = 0
    private lateinit var stateType: SimpleDialogStateType
    private var cancelable = true
    /**
     * Set only by showReturningInstance and not stored in the arguments, so a fragment recreated
     * by the system starts with it null.
     */
    private var owner: ViewModelStoreOwner? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading from arguments rather than savedInstanceState also works after recreation, since
        // the fragment manager restores the arguments bundle. Missing strings become empty, and
        // onCreateDialog then treats them as absent.
        arguments?.let {
            title = it.getString(BUNDLE_KEY_TITLE) ?: ""
            message = it.getString(BUNDLE_KEY_MESSAGE) ?: ""
            positiveLabel = it.getString(BUNDLE_POSITIVE_LABEL) ?: ""
            negativeLabel = it.getString(BUNDLE_NEGATIVE_LABEL) ?: ""
            neutralLabel = it.getString(BUNDLE_NEUTRAL_LABEL) ?: ""
            // getBoolean and getInt return false and 0 when a key is absent.
            cancelable = it.getBoolean(BUNDLE_CANCELABLE)
            themeResId = it.getInt(BUNDLE_THEME_RES_ID)
            // API 33 offers the typed getSerializable, while older versions need the untyped call
            // and a safe cast. Either way, a missing or wrongly typed value falls back to
            // DefaultState.
            stateType = (if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(BUNDLE_DIALOG_TYPE, SimpleDialogStateType::class.java)
            } else {
                it.getSerializable(BUNDLE_DIALOG_TYPE) as? SimpleDialogStateType
            } ?: SimpleDialogStateType.DefaultState.INSTANCE) as SimpleDialogStateType
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), themeResId)
        // Because of the blank checks, a null, empty or whitespace-only value leaves that part
        // out; for example, a message with only a positive label gives a dialog with no title and
        // a single button.
        if (title.isNotBlank()) {
            builder.setTitle(title)
        }
        if (message.isNotBlank()) {
            builder.setMessage(message)
        }
        if (positiveLabel.isNotBlank()) {
            // The AlertDialog dismisses itself after any of these button listeners run.
            builder.setPositiveButton(positiveLabel) { _, _ ->
                when (stateType) {
                    is SimpleDialogStateType.DefaultState -> {
                        // postValue delivers the result later on the main thread, while the
                        // owner's model gets it at once through setValue; observers of the two see
                        // the same string.
                        viewModelSimple.state.postValue(POSITIVE_BUTTON)
                        // Mirrors the result to the view model of the fragment passed to
                        // showReturningInstance, if there is one.
                        if (owner != null) {
                            viewModel()?.state?.setValue(POSITIVE_BUTTON)
                        }
                    }
                    is SimpleDialogStateType.ExtraState -> {
                        // ExtraState results never reach the owner's view model.
                        viewModelSimple.extraState.postValue(POSITIVE_BUTTON)
                    }
                }
            }
        }
        if (negativeLabel.isNotBlank()) {
            builder.setNegativeButton(negativeLabel) { _, _ ->
                when (stateType) {
                    is SimpleDialogStateType.DefaultState -> {
                        viewModelSimple.state.postValue(NEGATIVE_BUTTON)
                        if (owner != null) {
                            viewModel()?.state?.setValue(NEGATIVE_BUTTON)
                        }
                    }
                    is SimpleDialogStateType.ExtraState -> {
                        viewModelSimple.extraState.postValue(NEGATIVE_BUTTON)
                    }
                }
            }
        }
        if (neutralLabel.isNotBlank()) {
            builder.setNeutralButton(neutralLabel) { _, _ ->
                when (stateType) {
                    is SimpleDialogStateType.DefaultState -> {
                        viewModelSimple.state.postValue(NEUTRAL_BUTTON)
                        if (owner != null) {
                            viewModel()?.state?.setValue(NEUTRAL_BUTTON)
                        }
                    }
                    is SimpleDialogStateType.ExtraState -> {
                        viewModelSimple.extraState.postValue(NEUTRAL_BUTTON)
                    }
                }
            }
        }
        // When false, back presses and outside touches neither dismiss the dialog nor reach
        // onCancel.
        isCancelable = cancelable
        return builder.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Picks the live data by state type and posts CANCELED to it; any other state type returns
        // without posting. The owner's view model gets no cancel.
        when (stateType) {
            is SimpleDialogStateType.DefaultState -> viewModelSimple.state
            is SimpleDialogStateType.ExtraState -> viewModelSimple.extraState
            else -> return
        }.postValue(CANCELED)
    }

    // View model scoped to the owner passed to showReturningInstance, if any
    fun viewModel(): SimpleDialogViewModel? {
        // A new provider on each call still returns the one instance held in the owner's
        // ViewModelStore, so a fragment that asks ViewModelProvider(this) for
        // SimpleDialogViewModel sees the same object.
        return owner?.let { ViewModelProvider(it).get(SimpleDialogViewModel::class.java) }
    }

    companion object {

        private const val BUNDLE_KEY_TITLE = "bundle_key_title"
        private const val BUNDLE_KEY_MESSAGE = "bundle_key_message"
        private const val BUNDLE_POSITIVE_LABEL = "bundle_positive_label"
        private const val BUNDLE_NEGATIVE_LABEL = "bundle_negative_label"
        private const val BUNDLE_NEUTRAL_LABEL = "bundle_neutral_label"
        private const val BUNDLE_CANCELABLE = "bundle_cancelable"
        private const val BUNDLE_THEME_RES_ID = "bundle_themeResId"
        private const val BUNDLE_DIALOG_TYPE = "bundle_dialog_type"

        /**
         * Result strings posted to state or extraState; observers compare against these.
         */
        const val POSITIVE_BUTTON = "positive_button"
        const val NEGATIVE_BUTTON = "negative_button"
        const val NEUTRAL_BUTTON = "neutral_button"
        const val CANCELED = "canceled"

        /**
         * bundleOf accepts the null strings, which onCreate turns into empty ones; the state type
         * is stored as a Serializable and read back with getSerializable.
         */
        private fun newInstance(
            title: String?,
            message: String?,
            positiveLabel: String?,
            negativeLabel: String?,
            neutralLabel: String?,
            cancelable: Boolean,
            themeResId: Int,
            type: SimpleDialogStateType
        ): SimpleDialogFragment {
            val dialog = SimpleDialogFragment()
            val args = bundleOf(
                BUNDLE_KEY_TITLE to title,
                BUNDLE_KEY_MESSAGE to message,
                BUNDLE_POSITIVE_LABEL to positiveLabel,
                BUNDLE_NEGATIVE_LABEL to negativeLabel,
                BUNDLE_NEUTRAL_LABEL to neutralLabel,
                BUNDLE_CANCELABLE to cancelable,
                BUNDLE_THEME_RES_ID to themeResId,
                BUNDLE_DIALOG_TYPE to type
            )
            dialog.arguments = args
            return dialog
        }

        fun show(
            title: String? = null,
            message: String? = null,
            positiveLabel: String? = null,
            negativeLabel: String? = null,
            neutralLabel: String? = null,
            cancelable: Boolean = false,
            fragmentManager: FragmentManager,
            tag: String,
            themeResId: Int = 0
        ) {
            // The plain show forms all report through state, never extraState.
            val stateType = SimpleDialogStateType.DefaultState.INSTANCE
            // Skips the call when a fragment with this tag is already attached, so repeated calls
            // do not stack identical dialogs.
            if (fragmentManager.findFragmentByTag(tag) == null) {
                newInstance(
                    title, message, positiveLabel, negativeLabel, neutralLabel, cancelable,
                    themeResId, stateType
                ).show(fragmentManager, tag)
            }
        }

        /** The form with the button names of the account screens (the listeners go through the dialog view model). */
        fun show(
            title: String?,
            message: String?,
            positive: String?,
            negative: String?,
            onPositive: (() -> Unit)?,
            onNegative: (() -> Unit)?,
            shouldCancelable: Boolean,
            fragmentManager: FragmentManager,
            tag: String
        ) = show(title, message, positive, negative, null, shouldCancelable, fragmentManager, tag, 0)

        /**
         * The form the R-ID link screen calls: not cancelable, and shown with a
         * full-screen dialog theme when fullScreenDialog is true.
         */
        fun show(
            title: String?,
            message: String?,
            positiveButtonText: String?,
            negativeButtonText: String?,
            neutralButtonText: String?,
            fullScreenDialog: Boolean,
            fragmentManager: FragmentManager,
            tag: String
        ) = show(
            title, message, positiveButtonText, negativeButtonText, neutralButtonText, false, fragmentManager, tag,
            if (fullScreenDialog) android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen else 0
        )

        /** The form the charge tab calls: a message with an OK button. */
        fun show(
            message: String?,
            positiveButtonText: String?,
            childFragmentManager: FragmentManager,
            tag: String
        ) = show(null, message, positiveButtonText, null, null, false, childFragmentManager, tag)

        /**
         * Same as the first show, but the dialog reports only through extraState.
         */
        fun showWithExtraState(
            title: String? = null,
            message: String? = null,
            positiveLabel: String? = null,
            negativeLabel: String? = null,
            neutralLabel: String? = null,
            cancelable: Boolean = false,
            fragmentManager: FragmentManager,
            tag: String,
            themeResId: Int = 0
        ) {
            val stateType = SimpleDialogStateType.ExtraState.INSTANCE
            if (fragmentManager.findFragmentByTag(tag) == null) {
                newInstance(
                    title, message, positiveLabel, negativeLabel, neutralLabel, cancelable,
                    themeResId, stateType
                ).show(fragmentManager, tag)
            }
        }

        /** showReturningInstance under the argument names the capture screens use. */
        fun showReturningInstance(
            title: String?,
            message: String?,
            positiveButtonLabel: String?,
            negativeButtonLabel: String?,
            neutralButtonLabel: String?,
            isCancelable: Boolean,
            fragmentManager: FragmentManager,
            tag: String,
            targetFragment: Fragment?
        ): SimpleDialogFragment = showReturningInstance(title, message, positiveButtonLabel, negativeButtonLabel,
            neutralButtonLabel, isCancelable, fragmentManager, tag, 0, targetFragment)

        /**
         * Returns the dialog so the caller can keep it; unlike show, it adds the dialog on every
         * call without checking the tag.
         */
        fun showReturningInstance(
            title: String? = null,
            message: String? = null,
            positiveLabel: String? = null,
            negativeLabel: String? = null,
            neutralLabel: String? = null,
            cancelable: Boolean = false,
            fragmentManager: FragmentManager,
            tag: String,
            themeResId: Int = 0,
            fragment: Fragment? = null
        ): SimpleDialogFragment {
            val stateType = SimpleDialogStateType.DefaultState.INSTANCE
            val dialog = newInstance(title, message, positiveLabel, negativeLabel, neutralLabel, cancelable, themeResId, stateType)
            dialog.show(fragmentManager, tag)
            // Assigning after show is enough, because show only commits a transaction and the
            // field is read in button listeners.
            dialog.owner = fragment
            return dialog
        }
    }
}
