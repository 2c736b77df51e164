/*
 * Edit text that reports errors by swapping its background instead of showing the standard error
 * popup.
 */
package jp.caldato.sdk.android.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import jp.caldato.sdk.android.R;

public final class ErrorSupportEditText extends EditText {

    public ErrorSupportEditText(Context context, AttributeSet attrSet, int defStyleAttr) {
        super(context, attrSet, R.style.coin_plus_CommonInputStyle);
    }

    public ErrorSupportEditText(Context context, AttributeSet attrSet) {
        this(context, attrSet, 0);
    }

    public ErrorSupportEditText(Context context) {
        this(context, null, 0);
    }

    @Override
    public void setError(CharSequence sequenceCombi) {
        // First clears any popup or icon left by the base class. It then chooses the error
        // background for a non-empty message and the normal background for a null or empty one.
        setError(null, null);
        setBackgroundResource((sequenceCombi == null || sequenceCombi.length() == 0) ? R.drawable.coin_plus_common_edit_text_background : R.drawable.coin_plus_common_edit_text_background_error);
    }
}
