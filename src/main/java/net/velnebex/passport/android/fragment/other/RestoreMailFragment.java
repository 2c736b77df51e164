/*
 * Shows a form with a mail address field, a confirmation field, a submit button and a link.
 * onCreateView inflates the layout and caches those four views in fields. onViewCreated then
 * attaches one shared text watcher and one shared editor-action listener to both fields, and a
 * separate click listener to the button and to the link, so it relies on onCreateView having run
 * first. The static helpers take the fragment as an argument and read its rootView, so they only
 * work after inflation. Any dialog result closes the host activity with result code 410.
 */
package net.velnebex.passport.android.fragment.other;

import app.listeners.EditorActionListener;
import app.listeners.TextChangeWatcher;
import app.login.ui.RestoreMailClickListener;
import app.handler3.AdobeAnalyticsTracker;
import ui.bankaccount.PrefsUtil;

import dialoglistener.DialogResultListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;

import app.api.ApiRequests;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.view.viewutil.CustomEditText;

public class RestoreMailFragment extends MujiBaseFragment implements DialogResultListener {
    /** The restore request of the mail form (set when the form is sent). */
    public ApiRequests presenter;

    public View rootView = null;

    public CustomEditText mailField;
    public CustomEditText confirmField;
    public MaterialButton submitButton;
    public TextView linkView;

    public ApiRequests apiRequests;

    /**
     * The same watcher and editor-action instances are added to both fields, so an edit or IME
     * action in either field reaches the same handler.
     */
    public final TextChangeWatcher textChangeWatcher = new TextChangeWatcher(this, 7);
    public final EditorActionListener editorActionListener = new EditorActionListener(this, 8);
    /**
     * Two instances of one listener class, told apart only by the second constructor argument: 0
     * for the submit button and 1 for the link view.
     */
    public final RestoreMailClickListener submitClickListener = new RestoreMailClickListener(this, 0);
    public final RestoreMailClickListener linkClickListener = new RestoreMailClickListener(this, 1);

    /**
     * The button is enabled only when both fields hold at least one character. For example, a
     * filled address with an empty confirmation leaves it disabled. The two values are not
     * compared here. Both fields are looked up again from rootView rather than read from the
     * cached fields, so rootView must already be inflated.
     */
    public static void updateSubmitState(RestoreMailFragment restoreMailFragment) {
        AppCompatEditText mailField = (CustomEditText) restoreMailFragment.rootView.findViewById(R.id.fragment_passreminder_address);
        AppCompatEditText confirmField = (CustomEditText) restoreMailFragment.rootView.findViewById(R.id.fragment_passreminder_address_confirm);

        if (mailField.getText().length() <= 0 || confirmField.getText().length() <= 0) {
            restoreMailFragment.submitButton.setEnabled(false);
        } else {
            restoreMailFragment.submitButton.setEnabled(true);
        }
    }

    /**
     * Focus moves to the base layout first so neither field keeps focus once the keyboard is
     * hidden.
     */
    public static void hideKeyboard(RestoreMailFragment restoreMailFragment) {
        // The base layout must be focusable in both modes before requestFocus, or the request is
        // refused and focus stays in a field.
        View linearLayout = restoreMailFragment.rootView.findViewById(R.id.base_fragment_main);
        linearLayout.setFocusable(true);
        linearLayout.setFocusableInTouchMode(true);
        linearLayout.requestFocus();
        ((InputMethodManager) restoreMailFragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(restoreMailFragment.rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The progress container is looked up in the activity's views, not in rootView. The null check
     * skips the call when the fragment is not attached to an activity.
     */
    public static void setActivityViewVisible(RestoreMailFragment restoreMailFragment, boolean visible) {
        if (restoreMailFragment.getActivity() != null) {
            restoreMailFragment.getActivity().findViewById(R.id.progress_container).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final Integer getPrimaryCode() {
        // Returns a string resource id rather than resolved text; getSecondaryCode does the same.
        return R.string.modal_hash_rst_mail_dialog_1_code;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.modal_tracking_rst_mail;
    }

    @Override
    public final void onDialogResult(int requestCode) {
        // requestCode is ignored, so every dialog result reaches the same exit path.
        Activity activity = getActivity();
        MainActivityState state = MainActivity.selectedTab;
        // The empty intent with code 410 is what the activity that started this screen receives as
        // the outcome.
        activity.setResult(410, new Intent());
        getActivity().finish();
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.header_text_renew));
        showBackButton();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent leaves the view unattached and without layout params
        // resolved against a container; the returned view is attached by the fragment machinery.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.fragment_restore_mail, null);
        mailField = (CustomEditText) rootView.findViewById(R.id.fragment_passreminder_address);
        confirmField = (CustomEditText) rootView.findViewById(R.id.fragment_passreminder_address_confirm);
        submitButton = (MaterialButton) rootView.findViewById(R.id.fragment_passreminder_submit_button);
        linkView = (TextView) rootView.findViewById(R.id.fragment_passreminder_submit_link_button);
        return rootView;
    }

    @Override
    public final void onResume() {
        // The screen is tracked on every resume, before super.onResume, under the same tracking
        // string that getSecondaryCode returns.
        PrefsUtil.trackScreen(AdobeAnalyticsTracker.create(getContext()), getActivity(), getString(R.string.modal_tracking_rst_mail));
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mailField.addTextChangedListener(textChangeWatcher);
        mailField.setOnEditorActionListener(editorActionListener);
        confirmField.addTextChangedListener(textChangeWatcher);
        confirmField.setOnEditorActionListener(editorActionListener);
        submitButton.setOnClickListener(submitClickListener);
        linkView.setOnClickListener(linkClickListener);
    }
}
