package app.login.ui;

import android.view.View;

import jp.caldato.sdk.android.databinding.CaldaToFragmentSettingAccountSmsAuthBinding;

import app.search.handlers.SearchFocusListener;

/**
 * A task posted to run later; kind picks what it does. Kind 8: the code field of the SMS
 * authentication screen got focus (SearchFocusListener's SMS form), so its scroll container is
 * scrolled to the bottom to keep the field and the next button above the keyboard.
 */
public final class DelayedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default: {
                SearchFocusListener listener = (SearchFocusListener) target;
                ((CaldaToFragmentSettingAccountSmsAuthBinding) listener.target).scrollContents.fullScroll(View.FOCUS_DOWN);
            }
        }
    }
}
