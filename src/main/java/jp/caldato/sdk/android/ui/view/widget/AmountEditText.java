/*
 * Amount input field that adds thousands separators to its digits as the user types. Each
 * constructor records the starting text, attaches an AmountFormatWatcher that reads and rewrites
 * the two public fields below, and sets the amount hint.
 */
package jp.caldato.sdk.android.ui.view.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import jp.caldato.sdk.android.R;

public final class AmountEditText extends AppCompatEditText {

    /**
     * Cursor end position captured by the watcher before each edit. It is used to put the cursor
     * back at the same distance from the end after reformatting.
     */
    public int selectionBeforeChange;
    /**
     * Text as it was before the current edit, set by the watcher. An edit that leaves the text
     * equal to it is ignored.
     */
    public String textBeforeChange;
    public final TextWatcher watcher;

    public AmountEditText(Context context) {
        super(context, null);
        textBeforeChange = String.valueOf(getText());
        watcher = new AmountFormatWatcher(this);

        addTextChangedListener(watcher);
        setHint(R.string.coin_plus_amount_hint);
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        textBeforeChange = String.valueOf(getText());
        watcher = new AmountFormatWatcher(this);

        addTextChangedListener(watcher);
        setHint(R.string.coin_plus_amount_hint);
    }

    public AmountEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textBeforeChange = String.valueOf(getText());
        watcher = new AmountFormatWatcher(this);

        addTextChangedListener(watcher);
        setHint(R.string.coin_plus_amount_hint);
    }
}
