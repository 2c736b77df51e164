/*
 * Holds a checkbox state twice, as observable stateLive and as a plain field, both starting at
 * DISABLE; nothing here keeps the two in step.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import jp.caldato.sdk.android.ui.view.widget.CommonCheckbox;

public final class CheckboxViewModel extends ViewModel {

    public final MutableLiveData<CommonCheckbox.CheckboxState> stateLive;

    public CommonCheckbox.CheckboxState state;

    public CheckboxViewModel() {
        this.stateLive = new MutableLiveData<>(CommonCheckbox.CheckboxState.DISABLE);
        this.state = CommonCheckbox.CheckboxState.DISABLE;
    }
}
