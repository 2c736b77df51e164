/*
 * Decides whether an editor action on one of several text fields is consumed; the target and mode
 * chosen at construction fix which actions count and what happens. Each branch returns false for
 * actions it does not accept, leaving them to the platform. It returns true after hiding the
 * keyboard or clearing search focus on its target. The target is cast to the type its mode
 * expects, so pairing a mode with another object type throws ClassCastException when the listener
 * fires.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.fragment.other.RestoreCardFragment;
import net.velnebex.passport.android.fragment.other.RestoreMailFragment;
import net.velnebex.passport.android.view.fragment.hamburger.LinkSettingMujiCardFragment;
import net.velnebex.passport.android.view.fragment.hamburger.RestoreSettingVelvaZaFragment;
import net.velnebex.passport.android.view.fragment.hamburger.UserSettingsFragment;
import net.velnebex.passport.android.view.fragment.search.CategoryListFragment;
import net.velnebex.passport.android.view.fragment.search.SearchFragment;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int mode;
    /**
     * Held as Object because each mode works on a different fragment type.
     */
    public final Object target;

    public EditorActionListener(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (this.mode) {
            case 0: {
                // The action is handled only if actionId is 6, or the event is a key event with
                // action 0 and key code 66, and never while Shift is held. For example, a null
                // event with actionId 6 is handled, while key code 66 with Shift returns false.
                // Every branch repeats this test with its own accepted actionIds.
                if (actionId != 6 && (event == null || event.getAction() != 0 || event.getKeyCode() != 66)
                        || event != null && event.isShiftPressed()) {
                    return false;
                }
                LinkSettingMujiCardFragment.hideKeyboard((LinkSettingMujiCardFragment) this.target);
                return true;
            }

            case 1: {
                if (actionId != 6 && (event == null || event.getAction() != 0 || event.getKeyCode() != 66)
                        || event != null && event.isShiftPressed()) {
                    return false;
                }
                RestoreSettingVelvaZaFragment.hideKeyboard((RestoreSettingVelvaZaFragment) this.target);
                return true;
            }

            case 2: {
                // This mode accepts actionId 3 as well as 6, so either value from the keyboard
                // hides it.
                if (actionId != 3 && actionId != 6 && (event == null || event.getAction() != 0 || event.getKeyCode() != 66)
                        || event != null && event.isShiftPressed()) {
                    return false;
                }
                UserSettingsFragment.hideKeyboard((UserSettingsFragment) this.target);
                return true;
            }

            case 3: {
                // The search modes accept actionId 3 and clear focus on the search view instead of
                // calling a hideKeyboard helper.
                if (actionId != 3 && (event == null || event.getAction() != 0 || event.getKeyCode() != 66)
                        || event != null && event.isShiftPressed()) {
                    return false;
                }
                ((CategoryListFragment) this.target).searchView2.clearFocus();
                return true;
            }

            case 4: {
                if (actionId != 3 && (event == null || event.getAction() != 0 || event.getKeyCode() != 66)
                        || event != null && event.isShiftPressed()) {
                    return false;
                }
                ((SearchFragment) this.target).searchView3.clearFocus();
                return true;
            }

            // Mode 5 was the search view library's own submit action; nothing here constructs it.
            case 5: {
                // Always false, so any action on a field using this mode is left to other
                // handlers.
                return false;
            }

            case 6: {
                if (actionId != 3 && (event == null || event.getAction() != 0 || event.getKeyCode() != 66)
                        || event != null && event.isShiftPressed()) {
                    return false;
                }
                ((MujiBaseFragment) this.target).searchView.clearFocus();
                return true;
            }

            case 7: {
                if (actionId != 6 && (event == null || event.getAction() != 0 || event.getKeyCode() != 66)
                        || event != null && event.isShiftPressed()) {
                    return false;
                }
                RestoreCardFragment.hideKeyboard((RestoreCardFragment) this.target);
                return true;
            }

            default: {
                // The default catches every mode without its own case and treats the target as a
                // mail restore fragment.
                if (actionId != 6 && (event == null || event.getAction() != 0 || event.getKeyCode() != 66)
                        || event != null && event.isShiftPressed()) {
                    return false;
                }
                RestoreMailFragment.hideKeyboard((RestoreMailFragment) this.target);
                return true;
            }
        }
    }
}
