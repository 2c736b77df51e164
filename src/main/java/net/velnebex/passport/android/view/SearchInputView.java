/*
 * Wraps an inflated search field and two barcode buttons in one view and turns their events into
 * SearchInputListener callbacks. Focus changes, the back key and the keyboard's search action all
 * pass through setInputMode, which picks which barcode button is visible. It does this only after
 * setVisibleBarcode(true). The listener may be null, and every callback site checks for that.
 */
package net.velnebex.passport.android.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.widget.CustomEditText;

public class SearchInputView extends FrameLayout {

    /**
     * Callbacks the view sends. onSearch only ever receives non-empty text.
     */
    public interface SearchInputListener {
        void onBackPressed();
        void onSearch(String word);
        void onFocusChange(boolean hasFocus);
        void onBarcodeClick();
    }

    /**
     * No-op implementation of the callbacks. onBackPressed and onSearch are final, so a subclass
     * can override only onFocusChange and onBarcodeClick.
     */
    public static class SearchInputListenerAdapter implements SearchInputListener {

        @Override
        public final void onBackPressed() {
        }

        @Override
        public final void onSearch(String word) {
        }

        @Override
        public void onFocusChange(boolean hasFocus) {
        }

        @Override
        public void onBarcodeClick() {
        }
    }

    /**
     * Gates setInputMode: while false, focus changes leave both barcode buttons alone.
     */
    private boolean barcodeVisible;
    private SearchInputListener listener;

    private View barcodeImageButton;
    private View barcodeButton;
    public CustomEditText editText;

    public SearchInputView(Context context) {
        super(context);
        init(context);
    }

    public SearchInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SearchInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The inflated layout must hold a CustomEditText with id editText and views with ids
     * barcodeImageButton and barcodeButton, or the cast or a setter call here fails.
     */
    private void init(Context context) {
        inflate(context, R.layout.search_input_view, this);
        editText = (CustomEditText) findViewById(R.id.editText);
        // The back key is seen before the keyboard handles it, so input mode is left and the
        // listener told even while the keyboard is open.
        editText.setOnKeyPreImeListener(new CustomEditText.OnKeyPreImeListener() {
            @Override
            public void onKeyBack() {
                setInputMode(false);
                if (listener != null) {
                    listener.onBackPressed();
                }
            }
        });
        // Returns true for every action, so the editor never handles any action itself; an empty
        // search or a missing listener is simply swallowed.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(v.getText())) {
                        if (listener != null) {
                            setInputMode(false);
                            listener.onSearch(v.getText().toString());
                        }
                    }
                }
                return true;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Both barcode buttons share one click behaviour and forward to onBarcodeClick.
        barcodeImageButton = findViewById(R.id.barcodeImageButton);
        barcodeImageButton.setOnClickListener(getBarcodeOnClickListener());
        barcodeButton = findViewById(R.id.barcodeButton);
        barcodeButton.setOnClickListener(getBarcodeOnClickListener());
        // The barcode starts hidden, which also makes setInputMode a no-op until a caller enables
        // it.
        setVisibleBarcode(false);
        // Focus drives the barcode buttons first, then the listener is notified.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setInputMode(hasFocus);
                if (listener != null) {
                    listener.onFocusChange(hasFocus);
                }
            }
        });
    }

    private View.OnClickListener getBarcodeOnClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBarcodeClick();
                }
            }
        };
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * With the barcode enabled, focused shows barcodeButton and hides barcodeImageButton;
     * unfocused does the reverse.
     */
    public void setInputMode(boolean focused) {
        if (barcodeVisible) {
            barcodeImageButton.setVisibility(focused ? View.GONE : View.VISIBLE);
            barcodeButton.setVisibility(focused ? View.VISIBLE : View.GONE);
        }
    }

    public void setListener(SearchInputListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * Only the image button is shown or hidden here; barcodeButton is left to setInputMode.
     */
    public void setVisibleBarcode(boolean visible) {
        this.barcodeVisible = visible;
        barcodeImageButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
