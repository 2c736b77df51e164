/*
 * Handles the soft keyboard's Done action: it clears focus from the edited view and hides the
 * keyboard for keyboardTarget through the fragment's activity. Hiding is skipped when the fragment
 * has no activity.
 */
package app.ui2;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.util2.CommonUtilsKt;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    public final Fragment fragment;
    public final EditText keyboardTarget;

    public EditorDoneListener(Fragment fragment, EditText editText) {
        this.fragment = fragment;
        this.keyboardTarget = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            textView.clearFocus();
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                CommonUtilsKt.hideSoftKeyboard(activity, this.keyboardTarget);
            }
        }
        // Every action is reported as handled, including actions other than Done, so the editor's
        // default handling never runs.
        return true;
    }
}
