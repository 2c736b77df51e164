/*
 * Data binding adapter for the caldato:showError attribute on CommonEditText. True sets the error
 * background and false sets the normal one, the same drawables CommonEditText.setError chooses
 * between.
 */
package jp.caldato.sdk.android.ui.view.widget;

import androidx.databinding.BindingAdapter;

import app.compat.AppCompatDrawables;
import jp.caldato.sdk.android.R;

public final class CommonEditTextKt {

    @BindingAdapter({"caldato:showError"})
    public static final void showError(CommonEditText editTextCombi, boolean flag) {
        if(flag) {
            editTextCombi.setBackground(AppCompatDrawables.getDrawable(editTextCombi.getContext(), R.drawable.coin_plus_common_edit_text_background_error));
        }else editTextCombi.setBackground(AppCompatDrawables.getDrawable(editTextCombi.getContext(), R.drawable.coin_plus_common_edit_text_background));
    }
}
