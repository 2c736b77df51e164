/*
 * Watches text input in a RestoreOnlyDialogFragment and re-evaluates its submit state after each
 * edit. Only afterTextChanged does any work, and its two branches make the same call, so both
 * modes lead to the same result. beforeTextChanged and onTextChanged do nothing in either branch.
 */
package dialoglistener;

import android.text.Editable;
import android.text.TextWatcher;

import net.velnebex.passport.android.dialog.RestoreOnlyDialogFragment;

public final class RestoreTextWatcher implements TextWatcher {
    public final int mode;
    public final RestoreOnlyDialogFragment fragment;

    public RestoreTextWatcher(RestoreOnlyDialogFragment restoreOnlyDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = restoreOnlyDialogFragment;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                break;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (this.mode) {
            case 0:
                return;
            default:
                break;
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        RestoreOnlyDialogFragment restoreOnlyDialogFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // updateSubmitState is static and takes the fragment as an argument, so the
                // watcher needs only this reference to refresh the submit state.
                RestoreOnlyDialogFragment.updateSubmitState(restoreOnlyDialogFragment);
                return;
            default:
                RestoreOnlyDialogFragment.updateSubmitState(restoreOnlyDialogFragment);
                return;
        }
    }
}
