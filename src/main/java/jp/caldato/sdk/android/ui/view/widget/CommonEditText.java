/*
 * Edit text built with the common input style that shows errors only through its background. A
 * non-empty error message swaps in the error background, and a null or empty one restores the
 * normal background.
 */
package jp.caldato.sdk.android.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import app.compat.AppCompatDrawables;
import jp.caldato.sdk.android.R;

public final class CommonEditText extends EditText {
    public CommonEditText(Context context) {
        this(context, null);
    }

    public CommonEditText(Context context, AttributeSet attrSet) {
        super(context, attrSet, 0, R.style.coin_plus_CommonInputStyle);
    }

    @Override
    public void setError(CharSequence errorCombi) {
        // The message is never passed to super.setError, so the base class shows no error popup or
        // icon.
        if (errorCombi != null && errorCombi.length() != 0) {
            setBackground(AppCompatDrawables.getDrawable(getContext(), R.drawable.coin_plus_common_edit_text_background_error));
        }else setBackground(AppCompatDrawables.getDrawable(getContext(), R.drawable.coin_plus_common_edit_text_background));
    }
}
