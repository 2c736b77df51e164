/*
 * A pressable footer text view whose text color follows its enabled state. It uses the button
 * color when enabled and the disabled text color otherwise, on top of the parent's dim-on-press
 * behavior.
 */
package jp.caldato.sdk.android.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import jp.caldato.sdk.android.R;

public final class WebViewFooterButtonTextView extends PressedBehaviorTextView {

    public WebViewFooterButtonTextView(Context context) {
        super(context);
    }

    public WebViewFooterButtonTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setEnabled(boolean enabled) {
        int colorId = enabled ? R.color.cp_button : R.color.cp_disabled_text_color;
        setIconColor(colorId);

        super.setEnabled(enabled);
    }

    private void setIconColor(int colorId) {
        // ContextCompat turns the resource id into an ARGB value. setTextColor expects a color,
        // not a resource id.
        int color = ContextCompat.getColor(getContext(), colorId);
        setTextColor(color);
    }
}
