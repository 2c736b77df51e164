/*
 * Linear layout that sets alpha to 0.5 when disabled or pressed and to 1.0 when enabled or
 * released, and otherwise behaves as a normal LinearLayout.
 */
package jp.caldato.sdk.android.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class LinkLinearLayout extends LinearLayout {
    public LinkLinearLayout(Context context) {
        super(context);
    }

    public LinkLinearLayout(Context context, AttributeSet attrSet) {
        super(context, attrSet);
    }

    @Override
    public void setEnabled(boolean flag) {
        this.setAlpha(flag ? 1.0f : 0.5f);
        super.setEnabled(flag);
    }
    
    @Override
    public void setPressed(boolean flag) {
        // Overwrites the alpha that setEnabled chose, so releasing a press on a disabled layout
        // shows it at full opacity.
        this.setAlpha(flag ? 0.5f: 1.0f);
        super.setPressed(flag);
    }
}
