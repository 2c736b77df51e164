/*
 * A ripple-styled button whose clicks, by default, disable the button for 1.5 seconds to block
 * repeated taps, then hide the soft keyboard and call the caller's listener. Whether the disabling
 * happens is read from a styleable boolean at inflation and kept in a public field that code may
 * change later. The field is checked on each click, not when the listener is set.
 */
package jp.caldato.sdk.android.ui.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import jp.caldato.sdk.android.R;

import app.caldato.StyleableAttrIds;

import app.util2.CommonUtilsKt;

public final class RipplePrimaryColorButton extends Button {

    /**
     * Defaults to true. The one-argument constructor reads no attributes, so it leaves this
     * default in place.
     */
    public boolean countermeasuresRepeatedHits = true;

    public RipplePrimaryColorButton(Context context) {
        super(context);
    }

    public RipplePrimaryColorButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0, R.style.CaldaTo_Button_Ripple);

        Resources.Theme theme = context != null ? context.getTheme() :null;
        TypedArray styledAttr = theme != null ? theme.obtainStyledAttributes(attributeSet, StyleableAttrIds.ripplePrimaryColorButton, 0, 0) : null;

        // Only index 0 of the styleable array is read. When there is no theme or no styled
        // attributes, the default true is kept.
        countermeasuresRepeatedHits = styledAttr != null ? styledAttr.getBoolean(0, true) : true;
        if (styledAttr != null) {
            styledAttr.recycle();
        }
    }

    @Override
    public void setOnClickListener(final View.OnClickListener l) {
        super.setOnClickListener(view -> {
            if(countermeasuresRepeatedHits) {
                if (view != null) {
                    // ボタンを一時的に無効状態にする
                    view.setEnabled(false);
                }

                // ボタンを再度有効状態にする
                final int DELAY_MS = 1500;
                // The re-enable is posted to the main looper after DELAY_MS, so a second tap
                // within 1500 ms reaches a disabled view.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    if (view != null) {
                        view.setEnabled(true);
                    }
                }, DELAY_MS);
            }

            Context context = RipplePrimaryColorButton.this.getContext();
            Activity activity = context instanceof Activity ? (Activity) context : null;

            if(activity != null){
                CommonUtilsKt.hideSoftKeyboard(activity, view);
            }
            if (l != null) {
                l.onClick(view);
            }
        });
    }
}
