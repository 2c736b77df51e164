/*
 * Reacts to text edits in several forms by refreshing the submit or save state of the fragment
 * passed in, with the mode fixing which fragment type the target is cast to. Most work happens
 * after each change: modes 0, 1, 2, 6 and any value without its own case call their fragment's
 * update method, while modes 3 to 5 do nothing. Before-change events are ignored for every mode.
 * During a change, only mode 2 records the new text length on its user settings fragment.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;

import net.velnebex.passport.android.fragment.other.RestoreCardFragment;
import net.velnebex.passport.android.fragment.other.RestoreMailFragment;
import net.velnebex.passport.android.view.fragment.hamburger.LinkSettingMujiCardFragment;
import net.velnebex.passport.android.view.fragment.hamburger.RestoreSettingVelvaZaFragment;
import net.velnebex.passport.android.view.fragment.hamburger.UserSettingsFragment;

/**
 * 文字入力監視リスナー
 * fragment上でのタイミングリスナー
 */
public final class TextChangeWatcher implements TextWatcher {
    public final int mode;
    /**
     * Held as Object. Its real type must match the mode, since each updating branch casts it and a
     * mismatch throws ClassCastException.
     */
    public final Object target;

    public TextChangeWatcher(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    private final void ignoreSearchViewAfterChange(Editable editable) {
    }

    private final void ignoreLinkCardBeforeChange(int start, int lengthBefore, int lengthAfter, CharSequence text) {
        return;
    }

    private final void ignoreVelvaZaBeforeChange(int start, int lengthBefore, int lengthAfter, CharSequence text) {
        return;
    }

    private final void ignoreUserSettingsBeforeChange(int start, int lengthBefore, int lengthAfter, CharSequence text) {
        return;
    }

    private final void ignoreSearchViewBeforeChange(int start, int lengthBefore, int lengthAfter, CharSequence text) {
        return;
    }

    private final void ignoreEndIconBeforeChange(int start, int lengthBefore, int lengthAfter, CharSequence text) {
        return;
    }

    private final void ignoreTextInputBeforeChange(int start, int lengthBefore, int lengthAfter, CharSequence text) {
        return;
    }

    private final void ignoreRestoreCardBeforeChange(int start, int lengthBefore, int lengthAfter, CharSequence text) {
        return;
    }

    private final void ignoreRestoreMailBeforeChange(int start, int lengthBefore, int lengthAfter, CharSequence text) {
        return;
    }

    private final void ignoreLinkCardOnChange(int start, int lengthBefore, int lengthAfter, CharSequence text) {
        return;
    }

    private final void ignoreVelvaZaOnChange(int start, int lengthBefore, int lengthAfter, CharSequence text) {
        return;
    }

    private final void ignoreEndIconOnChange(int start, int lengthBefore, int lengthAfter, CharSequence text) {
        return;
    }

    private final void ignoreTextInputOnChange(int start, int lengthBefore, int lengthAfter, CharSequence text) {
        return;
    }

    private final void ignoreRestoreCardOnChange(int start, int lengthBefore, int lengthAfter, CharSequence text) {
        return;
    }

    private final void ignoreRestoreMailOnChange(int start, int lengthBefore, int lengthAfter, CharSequence text) {
        return;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Each updating mode re-runs its fragment's enable check on every edit, including
        // deletions that empty the field.
        switch (this.mode) {
            case 0: {
                ((LinkSettingMujiCardFragment) this.target).updateSubmitState();
            }
            return;
            case 1: {
                RestoreSettingVelvaZaFragment.updateRestoreButton((RestoreSettingVelvaZaFragment) this.target);
            }
            return;
            case 2: {
                ((UserSettingsFragment) this.target).updateSaveButton();
            }
            return;
            case 3:
                // Mode 3 reaches this branch but does no work in any of the three callbacks.
                return;
            // Modes 4 and 5 were the text field library's own watchers (clear-text icon and
            // counter); nothing here constructs them.
            case 4:
            case 5:
                return;
            case 6: {
                ((RestoreCardFragment) this.target).updateSubmitButton();
            }
            return;
            default: {
                // The default catches every value without its own case, such as 7, and treats the
                // target as a mail restore fragment.
                RestoreMailFragment.updateSubmitState((RestoreMailFragment) this.target);
            }
            return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // The switch has only an empty default, so no mode reacts before a change.
        switch (this.mode) {
            default:
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
            case 1:
                return;
            case 2: {
                ((UserSettingsFragment) this.target).reservedValue = charSequence.length();
            }
            return;
            // Mode 3 was the search view library's own query watcher; nothing here constructs it.
            case 3:
                return;
            // Every mode other than 2 leaves onTextChanged without effect.
            default:
                return;
        }
    }
}
