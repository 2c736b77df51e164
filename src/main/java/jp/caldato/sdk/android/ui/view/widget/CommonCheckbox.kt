/*
 * Shows a labelled checkbox whose look follows a three-valued CheckboxState held in a
 * CheckboxViewModel. stateLive is the displayed state, and viewModel.state is a second field that
 * the click handler consults to pick the next displayed value. The view reacts only after setup
 * runs with a LifecycleOwner. setup binds the view model, observes stateLive to redraw the icon,
 * color and frame and to notify listener, and installs the click handler. The label's text, color
 * and size come from XML attributes.
 */
package jp.caldato.sdk.android.ui.view.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.caldato.StyleableAttrIds
import app.viewmodel.CheckboxViewModel
import jp.caldato.sdk.android.R
import jp.caldato.sdk.android.databinding.CaldaToCommonCheckboxLayoutBinding

/**
 * 共通チェックボックス
 */
class CommonCheckbox : RelativeLayout {

    /**
     * チェックボックスの状態
     */
    enum class CheckboxState(
        @StringRes
        val iconId: Int,
        @ColorRes
        val colorId: Int
    ) {
        /**
         * ENABLE shows the check icon in teal. DISABLE and ERROR share the empty icon and grey
         * color and differ only in the frame that setup picks.
         */
        ENABLE(R.string.coin_plus_common_checkbox_icon, R.color.coin_plus_primary_color_500_teal),
        DISABLE(R.string.coin_plus_common_checkbox_null_icon, R.color.coin_plus_ln_280),
        ERROR(R.string.coin_plus_common_checkbox_null_icon, R.color.coin_plus_ln_280)
    }

    var listener: OnCheckboxStateChangedListener? = null

    private val inflater = LayoutInflater.from(getContext())
    /**
     * Property initializers run before any constructor body, so binding already exists when the
     * constructors call applyAttributes.
     */
    private val binding: CaldaToCommonCheckboxLayoutBinding =
        DataBindingUtil.inflate(inflater, R.layout.coin_plus_common_checkbox_layout, this, true)
    private val viewModel = CheckboxViewModel()

    /**
     * This constructor skips applyAttributes, so the label keeps whatever the layout defines.
     */
    constructor(context: Context)
            : super(context)

    constructor(context: Context, attrs: AttributeSet)
            : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        applyAttributes(context, attrs)
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // Indexes 0, 1 and 2 of attrGroupB are read as label text, color and size, with SDK
        // defaults for color and size. The array is recycled after use.
        context.theme?.obtainStyledAttributes(attrs, StyleableAttrIds.attrGroupB, 0, 0).also {
            setLabelText(it?.getString(0))
            setLabelTextColor(
                it?.getColor(
                    1,
                    ContextCompat.getColor(context, R.color.coin_plus_ln_070)
                )
            )
            setLabelTextSize(
                it?.getDimension(
                    2,
                    resources.getDimension(R.dimen.coin_plus_common_checkbox_default_text_size)
                )
            )
            it?.recycle()
        }
    }

    /**
     * 現在の状態に応じて状態を更新し、対応するCallbackを実行する。
     *
     * @param onEnable 状態が ENABLE だった場合のCallback。
     * @param onDisable 状態が DISABLE だった場合のCallback。
     * @param onError 状態が ERROR だった場合のCallback。
     */
    fun checkState(
        onEnable: (() -> Unit)? = null,
        onDisable: (() -> Unit)? = null,
        onError: (() -> Unit)? = null
    ) {
        // A null stateLive value skips every callback. ENABLE re-posts ENABLE, which notifies
        // observers again, and sets state to DISABLE so the next click unchecks. DISABLE turns
        // into ERROR. ERROR stays ERROR.
        viewModel.stateLive.value?.let {
            when (it) {
                CheckboxState.ENABLE -> {
                    viewModel.stateLive.value = CheckboxState.ENABLE
                    viewModel.state = CheckboxState.DISABLE
                    onEnable?.invoke()
                }
                CheckboxState.DISABLE -> {
                    viewModel.stateLive.value = CheckboxState.ERROR
                    onDisable?.invoke()
                }
                CheckboxState.ERROR -> {
                    viewModel.stateLive.value = CheckboxState.ERROR
                    onError?.invoke()
                }
                else -> { /** nop */
                }
            }
        }
    }

    /**
     * チェックボックスの現在の状態を取得
     *
     * @return 状態
     */
    fun getState(): CheckboxState? {
        return viewModel.stateLive.value
    }

    /**
     * チェックボックスの状態を変更する
     *
     * @param state 状態
     */
    fun setState(state: CheckboxState) {
        // Setting state to DISABLE makes the next click on a checked box move it to DISABLE.
        if (state == CheckboxState.ENABLE) {
            viewModel.state = CheckboxState.DISABLE
        }
        viewModel.stateLive.value = state
    }

    private fun setLabelText(text: String?) {
        binding.commonCheckboxLabel.text = text
    }

    private fun setLabelTextColor(@ColorInt color: Int?) {
        binding.commonCheckboxLabel.setTextColor(
            color ?: R.color.coin_plus_ln_070
        )
    }

    private fun setLabelTextSize(size: Float?) {
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX to
        // avoid scaling it a second time.
        binding.commonCheckboxLabel.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            size ?: resources.getDimension(R.dimen.coin_plus_common_checkbox_default_text_size)
        )
    }

    /**
     * 共通チェックボックスのセットアップ
     *
     * @param viewLifecycleOwner LifecycleOwner
     */
    fun setup(viewLifecycleOwner: LifecycleOwner) {
        binding.viewModel = viewModel

        // LiveData hands the latest value to a newly active observer, so a state set before setup
        // is drawn once the owner starts.
        viewModel.stateLive.observe(viewLifecycleOwner, { state ->
            binding.commonCheckbox.apply {
                text = context.getString(state.iconId)
                setTextColor(ContextCompat.getColor(context, state.colorId))
                background = ContextCompat.getDrawable(
                    context,
                    when (state) {
                        CheckboxState.ERROR -> R.drawable.coin_plus_common_checkbox_frame_error
                        else -> R.drawable.coin_plus_common_checkbox_frame
                    }
                )
            }
            // The listener is notified after the redraw on every posted value, including repeated
            // ones.
            listener?.onCheckboxStateChanged(this, state)
        })

        // Trace from DISABLE. The first click shows ENABLE and stores DISABLE. The second click
        // finds the stored DISABLE, shows DISABLE and stores ENABLE. The third click shows ENABLE
        // again. From ERROR, a click shows ENABLE and stores ERROR, and the next click shows
        // DISABLE. With ENABLE both shown and stored, a click changes nothing visible.
        binding.checkboxLayout.setOnClickListener {
            when (viewModel.stateLive.value) {
                CheckboxState.ENABLE -> {
                    if (viewModel.state == CheckboxState.DISABLE || viewModel.state == CheckboxState.ERROR) {
                        viewModel.stateLive.value = CheckboxState.DISABLE
                    }
                    viewModel.state = CheckboxState.ENABLE
                }
                CheckboxState.DISABLE -> {
                    viewModel.stateLive.value = CheckboxState.ENABLE
                    viewModel.state = CheckboxState.DISABLE
                }
                CheckboxState.ERROR -> {
                    viewModel.stateLive.value = CheckboxState.ENABLE
                    viewModel.state = CheckboxState.ERROR
                }
                else -> { /* empty */
                }
            }
        }
    }
}
