/*
 * Runs the screen where a 12-digit card number and a birthday are entered, and enables the submit
 * button only once both are present. onCreateView inflates the layout and wires the input
 * listeners. It also switches the default and resource locale to PassportUtils.getLocale() after
 * saving the previous default once, and builds a date picker seeded from the year, month and day
 * fields. onDateSet stores the picked date as a yyyyMMdd string, shows it in the app's date format
 * and re-checks the submit state. onDestroy restores the saved locale, and the generic error
 * dialog's request code 1 ends in a back-stack pop through onDialogResult.
 */
package net.velnebex.passport.android.view.fragment.hamburger;

import app.callback3.CallbackDispatcher;
import dialoglistener.DialogResultListener;
import dialoglistener.RequestCodeReceiver;
import app.handler3.PassportUtils;
import app.listeners.EditorActionListener;
import app.listeners.LinkSettingCardClickListener;
import app.listeners.TextChangeWatcher;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.Locale;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.view.viewutil.CustomEditText;

public class LinkSettingMujiCardFragment extends MujiBaseFragment implements DialogResultListener, DatePickerDialog.OnDateSetListener, RequestCodeReceiver {
    public TextView birthdayView;
    public MaterialButton submitButton;
    public DatePickerDialog datePickerDialog;

    /**
     * Empty until a date is picked; updateSubmitState treats an empty value as a missing birthday.
     */
    public String birthdayValue = "";
    public String pendingValue;
    public Locale defaultLocale;
    /**
     * Before any pick these open the picker on 1 January 1980, since DatePickerDialog months are
     * zero-based; onDateSet overwrites them and stores the month one-based.
     */
    public int year = 1980, month = 0, day = 1;

    public View rootView = null;

    public final TextChangeWatcher inputWatcher = new TextChangeWatcher(this, 0);
    public final EditorActionListener editorActionListener = new EditorActionListener(this, 0);
    public final LinkSettingCardClickListener submitClickListener = new LinkSettingCardClickListener(this, 1);
    public final CallbackDispatcher callbackListener = new CallbackDispatcher(this, 24);

    @Override
    public final Integer getPrimaryCode() {
        return R.string.tracking_screen_card_link;
    }

    @Override
    public final Integer getSecondaryCode() {
        return R.string.context_profile_update;
    }

    @Override
    public final void onDialogResult(int requestCode) {
        // Code 1 is the one showErrorDialog uses, so dismissing the error leaves this screen;
        // other codes are ignored.
        if (requestCode == 1) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public final void loadData() {
        hideHeaderViews();
        setHeaderTitle(getString(R.string.label_interview_questionnaire));
        showBackButton();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CustomEditText accountNumberInputEditText;
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against
        // any container.
        rootView = getActivity().getLayoutInflater().inflate(R.layout.ac_woca_muji_card_link_setting, null);

        accountNumberInputEditText = rootView.findViewById(R.id.input);
        accountNumberInputEditText.addTextChangedListener(inputWatcher);
        accountNumberInputEditText.setOnEditorActionListener(editorActionListener);

        // Apply the app locale while this screen is shown; the previous one is restored in onDestroy.
        if (defaultLocale == null) {
            defaultLocale = Locale.getDefault();
        }
        Context context = getContext();
        Locale locale = PassportUtils.getLocale();
        Locale.setDefault(locale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        context.createConfigurationContext(config);

        // This fragment is the OnDateSetListener, so a confirmed pick arrives in onDateSet.
        datePickerDialog = new DatePickerDialog(getContext(), this, year, month, day);
        // DatePickerDialog is its own DialogInterface.OnClickListener, so only the button labels
        // change and the dialog's own confirm and cancel handling stays in place.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.btn_yes), datePickerDialog);
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.btn_dialog_no), datePickerDialog);

        birthdayView = rootView.findViewById(R.id.birthday);
        birthdayView.setOnClickListener(new LinkSettingCardClickListener(this, 0));

        submitButton = rootView.findViewById(R.id.button_submit);
        // Starts disabled; only updateSubmitState turns it on.
        submitButton.setEnabled(false);
        submitButton.setOnClickListener(submitClickListener);

        return rootView;
    }

    /**
     * Enables submit only when the input holds exactly 12 characters and a birthday is set, for
     * example 11 characters with a date keeps it disabled, as do 12 characters with no date.
     */
    public final void updateSubmitState() {
        CustomEditText c;
        c = rootView.findViewById(R.id.input);

        // The card number has 12 digits.
        if (c.getText().length() == 12 && birthdayValue.length() > 0) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        TextView textBirth = birthdayView;
        this.year = year;
        this.month = month + 1;
        this.day = dayOfMonth;

        textBirth.setText(PassportUtils.reformatDate(
                String.format(PassportUtils.getLocale(),"%d%02d%02d",
                        this.year,
                        this.month,
                        this.day),
                "yyyyMMdd",
                getContext().getString(R.string.date_format)));
        birthdayValue = String.format(PassportUtils.getLocale(),"%d%02d%02d", this.year, this.month, this.day);

        updateSubmitState();
    }

    /**
     * Returns quietly when detached; the progress container belongs to the activity's layout, not
     * this fragment's.
     */
    public final void setProgressVisible(boolean visible) {
        View progressbar;
        if (getActivity() == null) {
            return;
        }

        progressbar = getActivity().findViewById(R.id.progress_container);

        progressbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Request code 1 sends the dismissal to onDialogResult. Being non-cancelable, the dialog can
     * only be closed by its button.
     */
    public static void showErrorDialog (LinkSettingMujiCardFragment fragment) {
        // Hides the progress indicator first so it is not left showing behind the dialog.
        fragment.setProgressVisible(false);

        AlertDialogFragment dialog = AlertDialogFragment.newInstance(1, fragment, fragment.getString(R.string.generic_error));
        dialog.setCancelable(false);
        dialog.showDialog(fragment.getFragmentManager());
    }

    /**
     * Moves focus to the container so no input keeps it, then hides the soft keyboard using the
     * root view's window token.
     */
    public static void hideKeyboard(LinkSettingMujiCardFragment fragment) {
        View focusable;
        focusable = fragment.rootView.findViewById(R.id.woca_muji_card_link_setting_container);
        focusable.setFocusable(true);
        focusable.setFocusableInTouchMode(true);
        focusable.requestFocus();
        ((InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(fragment.rootView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        Context context = getContext();
        // Restores the locale saved in the first onCreateView, undoing the switch made there.
        Locale.setDefault(defaultLocale);
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(defaultLocale);
        context.createConfigurationContext(config);
    }

    @Override
    public void onRequestCode(int requestCode) {
        onDialogResult(requestCode);
    }
}
