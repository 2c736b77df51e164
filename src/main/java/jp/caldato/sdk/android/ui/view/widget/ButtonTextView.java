/*
 * TextView that extends PressedBehaviorTextView and adds a disabled look: half opacity when
 * disabled and full opacity when enabled.
 */
package jp.caldato.sdk.android.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;

//clickable TextView like Button.
public final class ButtonTextView extends PressedBehaviorTextView {

    public ButtonTextView(Context context) {
        super(context);
    }

    public ButtonTextView(Context context, AttributeSet attrSet) {
        super(context, attrSet);
    }

    @Override
    public void setEnabled(boolean flag) {
        this.setAlpha(flag ? 1.0f: 0.5f);
        super.setEnabled(flag);
    }
}
