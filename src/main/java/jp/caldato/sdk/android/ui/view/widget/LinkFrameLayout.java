/*
 * Relative layout used as a tappable link. It shows half opacity when disabled or pressed, and
 * each click disables it for 1500 ms before the wrapped listener runs, which blocks repeat taps.
 */
package jp.caldato.sdk.android.ui.view.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public final class LinkFrameLayout extends RelativeLayout {
    public LinkFrameLayout(Context context) {
        super(context);
    }

    public LinkFrameLayout(Context context, AttributeSet attrSet) {
        super(context, attrSet);
    }

    @Override
    public void setEnabled(boolean flag) {
        this.setAlpha(flag ? 1.0f : 0.5f);
        super.setEnabled(flag);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Unlike BaseButton, there is no flag: the lockout applies to every click. Because
                // setEnabled also sets alpha, the layout stays dimmed at 0.5 for the 1500 ms.
                if(view != null) view.setEnabled(false);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {@Override public final void run() {
                    if (view != null) view.setEnabled(true); }}, 1500);
                if(listener != null) listener.onClick(view);
            }
        });
    }

    @Override
    public void setPressed(boolean flag) {
        this.setAlpha(flag ? 0.5f: 1.0f);
        super.setPressed(flag);
    }
}
