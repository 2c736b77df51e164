/*
 * Abstract button that blocks quick repeat taps and dims while pressed. The two constructors that
 * take attributes read a repeat-tap flag from the theme, with a default of true.
 * setOnClickListener wraps the caller's listener: when the flag is set, it disables the view and
 * posts a re-enable to the main looper 1500 ms later, then runs the listener.
 */
package jp.caldato.sdk.android.ui.view.widget;

import app.caldato.StyleableAttrIds;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public abstract class BaseButton extends Button {
    /**
     * Defaults to true, and the one-argument constructor reads no attributes, so it keeps that
     * value.
     */
    public boolean countermeasuresRepeatedHits = true;

    public BaseButton(Context context) {
        super(context);
    }

    public BaseButton(Context context, AttributeSet attrSet) {
        super(context, attrSet);
        Resources.Theme themeArg = context != null ? context.getTheme() : null;
        TypedArray tArray = themeArg != null ? themeArg.obtainStyledAttributes(attrSet, StyleableAttrIds.baseButton, 0, 0) : null;
        // Reads the first entry of StyleableAttrIds.baseButton. The TypedArray is recycled once
        // that single value has been read.
        if(tArray != null) { countermeasuresRepeatedHits = tArray.getBoolean(0, true); tArray.recycle(); }
    }

    public BaseButton(Context context, AttributeSet attrSet, int defStyleInt, int defStyleRes) {
        super(context, attrSet, defStyleInt, defStyleRes);
        Resources.Theme themeArg = context != null ? context.getTheme() : null;
        TypedArray tArray = themeArg != null ? themeArg.obtainStyledAttributes(attrSet, StyleableAttrIds.baseButton, 0, 0) : null;
        if(tArray != null) { countermeasuresRepeatedHits = tArray.getBoolean(0, true); tArray.recycle(); }
    }
    
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if(countermeasuresRepeatedHits) {
                    if(view != null) view.setEnabled(false);
                    // The re-enable runs 1500 ms later whatever enabled state the listener set in
                    // the meantime.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {@Override public final void run() {
                        if (view != null) view.setEnabled(true);
                    }}, 1500);
                }
                if(listener != null) listener.onClick(view);
            }
        });
    }

    @Override
    public void setPressed(boolean flag) {
        // Alpha is 0.5 while pressed and 1.0 once released.
        this.setAlpha(flag ? 0.5f : 1.0f);
        super.setPressed(flag);
    }
}
