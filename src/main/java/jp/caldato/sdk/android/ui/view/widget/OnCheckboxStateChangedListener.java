/*
 * Callback that receives the checkbox and its new state when that state changes.
 */
package jp.caldato.sdk.android.ui.view.widget;

public interface OnCheckboxStateChangedListener {
    void onCheckboxStateChanged(CommonCheckbox view, CommonCheckbox.CheckboxState state);
}
