/*
 * Keeps the soft keyboard in step with the shop search field, and one instance is registered as
 * both its focus listener and its editor-action listener. Focus changes go straight to the system
 * input method service. A blank search action is stopped here and handed to the fragment.
 */
package shopsearch;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import net.velnebex.passport.android.view.fragment.shopSearch.ShopSearchFragment;

/**
 * Focus and editor-action handling of the shop search field: gaining focus opens the keyboard,
 * losing it hides the keyboard; a search action on an empty field only closes the keyboard.
 */
public final class ShopSearchFocusListener implements View.OnFocusChangeListener, TextView.OnEditorActionListener {

    public final ShopSearchFragment fragment;
    public final SearchView searchView;

    public ShopSearchFocusListener(ShopSearchFragment fragment, SearchView searchView) {
        this.fragment = fragment;
        this.searchView = searchView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (hasFocus) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Hiding works through the window token of the view that lost focus.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Whitespace counts as blank: "  " trims to empty, so the action is consumed (true) and no
        // search runs; any other text or action returns false and the default handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && view.getText().toString().trim().isEmpty()) {
            searchView.clearFocus();
            fragment.hideKeyboard();
            return true;
        }
        return false;
    }
}
