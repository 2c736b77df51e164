/*
 * Collects a card number and a date picked in a DatePickerDialog, and enables submit only once
 * both are valid. onCreateView wires the card field to the text watcher and editor-action
 * listener. It switches the default locale to PassportUtils.getLocale() so the picker is built in
 * that locale, and connects the date field and submit button to RestoreCardClickListener.
 * onDateSet stores the date both as display text and as yyyyMMdd in selectedDate, then rechecks
 * the button. onDestroy restores the default locale saved in originalLocale.
 */
package net.velnebex.passport.android.fragment.other;

import app.listeners.TextChangeWatcher;
import app.listeners.EditorActionListener;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;

import dialoglistener.DialogResultListener;

import java.util.Locale;

import net.velnebex.passport.android.MainActivity;
import net.velnebex.passport.android.R;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.MainActivityState;
import net.velnebex.passport.android.view.viewutil.CustomEditText;

import app.api.ApiRequests;

import app.handler3.PassportUtils;

import app.login.ui.RestoreCardClickListener;

public class RestoreCardFragment extends MujiBaseFragment implements DialogResultListener, DatePickerDialog.OnDateSetListener {

    public final TextChangeWatcher textWatcher = new TextChangeWatcher(this, 6);
    public final EditorActionListener editorActionListener = new EditorActionListener(this, 7);
    public final RestoreCardClickListener submitClickListener = new RestoreCardClickListener(this, 1);
    public View rootView = null;
    public DatePickerDialog datePickerDialog;
    public TextView dateTextView;
    public MaterialButton submitButton;
    public ApiRequests presenter;
    public Locale originalLocale;
    /**
     * Empty until a date is set; updateSubmitButton treats the empty string as no date chosen.
     */
    public String selectedDate = "";
    /**
     * Initial picker values; month is zero-based as DatePickerDialog expects, so 0 is the first
     * month.
     */
    public int year = 1980, month = 0, day = 1;

    /**
     * Moves focus onto the container so the card field loses it, then hides the keyboard. rootView
     * must be inflated and the fragment attached.
     */
    public static void hideKeyboard(RestoreCardFragment fragment) {
        View dummyView = fragment.rootView.findViewById(R.id.restore_id_container);
        dummyView.setFocusable(true);
        dummyView.setFocusableInTouchMode(true);
        dummyView.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(fragment.rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Does nothing when the fragment is detached; the progress view is looked up on the activity,
     * not inside rootView.
     */
    public static void setProgressVisible(RestoreCardFragment fragment, boolean visible) {
        if (fragment.getActivity() != null) {
            View progress = fragment.getActivity().findViewById(R.id.progress_container);
            progress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final Integer getPrimaryCode() {
        return R.string.muji_card;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.restore_title;
    }

    @Override
    public final void onDialogResult(int which) {
        // BACK TO MAIN SCREEN
        Activity activity = getActivity();
        MainActivityState state = MainActivity.selectedTab;
        // Result 410 tells the caller to return to the main screen; this happens whichever dialog
        // button was pressed.
        activity.setResult(410, new Intent());
        getActivity().finish();
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.restore_card_title));
        showBackButton();
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        this.year = year;
        this.month = month;
        day = dayOfMonth;
        // The month index is incremented and both fields are zero-padded, so month index 4 and day
        // 7 give the suffix 0507.
        String dateString = String.format(PassportUtils.getLocale(), "%d%02d%02d", this.year, this.month + 1, this.day);
        // The yyyyMMdd string is converted to the display format held in resources.
        dateString = PassportUtils.reformatDate(dateString, "yyyyMMdd", getContext().getString(R.string.date_format));
        dateTextView.setText(dateString);

        // The unformatted yyyyMMdd string is kept for submission and is never empty once a date
        // has been picked.
        selectedDate = String.format(PassportUtils.getLocale(), "%d%02d%02d", this.year, this.month + 1, this.day);
        updateSubmitButton();
    }

    /*
     * ENABLE/DISABLE SUBMIT BUTTON
     */
    public final void updateSubmitButton() {
        // Exactly 12 characters plus a chosen date enable the button; 11 or 13 characters keep it
        // disabled.
        int lengthCardNumber = ((CustomEditText) rootView.findViewById(R.id.edit_card_number)).getText().length();
        if (lengthCardNumber == 12 && selectedDate.length() > 0) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    /*
    /* ON CREATE VIEW
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final FragmentActivity activity = getActivity();

        rootView = activity.getLayoutInflater().inflate(R.layout.restore_card_view, null);

        CustomEditText cardNumberEditText = rootView.findViewById(R.id.edit_card_number);
        cardNumberEditText.addTextChangedListener(textWatcher);
        cardNumberEditText.setOnEditorActionListener(editorActionListener);

        // Saved only once, so a recreated view cannot overwrite the original with the default that
        // was already switched.
        if (originalLocale == null) {
            originalLocale = Locale.getDefault();
        }
        Context context = getContext();
        Locale locale = PassportUtils.getLocale();
        // Changes the process-wide default locale, which stays switched until onDestroy puts
        // originalLocale back.
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        context = context.createConfigurationContext(config);

        // Built from the locale-configured context and opened at the stored year, month and day.
        datePickerDialog = new DatePickerDialog(context, this, year, month, day);
        // Passing the dialog itself as the button listener makes the positive button deliver the
        // date to onDateSet.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.permitted_device_yes), datePickerDialog);
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.back_button), datePickerDialog);

        dateTextView = (TextView) rootView.findViewById(R.id.setdate);
        dateTextView.setOnClickListener(new RestoreCardClickListener(this, 0));

        submitButton = (MaterialButton) rootView.findViewById(R.id.btn_submit_rc);
        // Starts disabled; only updateSubmitButton enables it.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(submitClickListener);

        return rootView;
    }

    /*
    /* ON DESTROY
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();

        Context context = getContext();
        // Relies on originalLocale having been saved in onCreateView.
        Locale.setDefault(originalLocale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(originalLocale);
        context = context.createConfigurationContext(config);
    }

}
