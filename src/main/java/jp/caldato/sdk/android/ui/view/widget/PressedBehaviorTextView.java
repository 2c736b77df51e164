/*
 * A TextView that shows press feedback by dimming itself to half opacity while pressed and going
 * back to full opacity when released.
 */
package jp.caldato.sdk.android.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PressedBehaviorTextView extends TextView {
    public PressedBehaviorTextView(Context context) {
        super(context);
    }

    public PressedBehaviorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        // Any unpressed call sets alpha to 1.0, overriding any alpha set earlier.
        float alpha = pressed ? 0.5f : 1.0f;
        setAlpha(alpha);

        super.setPressed(pressed);
    }
}
