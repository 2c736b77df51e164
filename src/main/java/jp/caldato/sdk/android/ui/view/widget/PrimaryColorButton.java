/*
 * A button using the SDK button style whose click listener is wrapped. When the view's context is
 * an Activity, the soft keyboard is hidden before the caller's listener runs.
 */
package jp.caldato.sdk.android.ui.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import jp.caldato.sdk.android.R;

import app.util2.CommonUtilsKt;

public final class PrimaryColorButton extends BaseButton {

    public PrimaryColorButton(Context context) {
        this(context, null);
    }

    public PrimaryColorButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, R.style.CaldaTo_Widget_Button);
    }

    @Override
    public void setOnClickListener(final View.OnClickListener l) {
        super.setOnClickListener(view -> {
            Context context = PrimaryColorButton.this.getContext();
            // Contexts that are not an Activity skip hiding the keyboard, but the listener still
            // runs.
            Activity activity = context instanceof Activity ? (Activity) context : null;
            if (activity != null) {
                CommonUtilsKt.hideSoftKeyboard(activity, view);
            }
            // A null listener is accepted: the wrapper is still installed, so clicks then only
            // hide the keyboard.
            if (l != null) {
                l.onClick(view);
            }
        });
    }
}
