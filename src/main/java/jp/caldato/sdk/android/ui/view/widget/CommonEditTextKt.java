package jp.caldato.sdk.android.ui.view.widget;

import androidx.databinding.BindingAdapter;

import app.compat.AppCompatDrawables;

public final class CommonEditTextKt {

    /**
     * Uses the same two drawables as CommonEditText.setError. Keep them in step when changing
     * either.
     */
    @BindingAdapter({"caldato:showError"})
    public static final void showError(CommonEditText editTextCombi, boolean flag) {
        if(flag) {
            editTextCombi.setBackground(AppCompatDrawables.getDrawable(editTextCombi.getContext(), 2131231018));
        }else editTextCombi.setBackground(AppCompatDrawables.getDrawable(editTextCombi.getContext(), 2131231017));
    }
}
