/*
 * Shows a non-cancelable dialog for reissuing a password. It has two input fields, set up as email
 * plus password for RestoreType.MAIL or as numeric card ID plus PIN for RestoreType.CARD. onAttach
 * keeps the host IntroductionActivity. onCreateDialog inflates the layout, wires the listeners,
 * and fills the public dialogView and submitButton fields. updateSubmitState and
 * setProgressVisible read those fields later, so they depend on onCreateDialog having run first.
 * onDialogResult with code 1 reports success to the activity and dismisses the dialog.
 */
package net.velnebex.passport.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dialoglistener.DialogResultListener;
import dialoglistener.RestoreDialogClickListener;
import dialoglistener.RestoreTextWatcher;

import net.velnebex.passport.android.IntroductionActivity;
import net.velnebex.passport.android.R;

import app.restore.RestoreType;

import app.api.ApiRequests;

import app.home.list.ActionClickListener;

/**
 * パスワード再発行用のダイアログ
 *
 */

public class RestoreOnlyDialogFragment extends BaseDialogFragment implements DialogResultListener {

    /**
     * Stays null until onCreateDialog inflates the layout, which is why setProgressVisible checks
     * it.
     */
    public View dialogView = null;
    /**
     * Created anew on each onCreateDialog call, using the host activity.
     */
    public ApiRequests restoreRequest;
    /**
     * Comes from the "restoreType" argument. It must be supplied, because onCreateDialog calls
     * equals on it.
     */
    public RestoreType restoreType;
    /**
     * Set in onAttach. onDialogResult uses it to report that the restore finished.
     */
    public IntroductionActivity callback;
    /**
     * Starts disabled in onCreateDialog and is toggled by updateSubmitState.
     */
    public Button submitButton;

    /**
     * 操作時にsubmitボタンの有効無効を切り替え
     * @param dialogView 対象のダイアログフラグメント
     */
    public static void updateSubmitState(final RestoreOnlyDialogFragment dialogView) {
        // Takes the fragment rather than a view, and needs both dialogView and submitButton to be
        // set. For example, fields holding "a" and "" disable the button, while "a" and "1" enable
        // it.
        EditText editText1 = (EditText) dialogView.dialogView.findViewById(R.id.restoreEditText1);
        EditText editText2 = (EditText) dialogView.dialogView.findViewById(R.id.restoreEditText2);
        // editTextが両方入力されたら有効になる
        if (editText1.getText().length() > 0 && editText2.getText().length() > 0) {
            dialogView.submitButton.setEnabled(true);
        } else {
            dialogView.submitButton.setEnabled(false);
        }
    }

    /**
     * プログレスバーの状態変更.
     * @param show 表示・非表示の切り替え
     */
    public final void setProgressVisible(final boolean show) {
        // Skips the change when called before the layout has been inflated.
        if (this.dialogView != null) {
            this.dialogView.findViewById(R.id.progressbarRestore).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final void onDialogResult(final int dialogButton) {
        // Only button 1 finishes the restore and closes the dialog. Other codes leave it open.
        if (dialogButton == 1) {// ok
            // callback is non-null here only if onAttach has run with the host activity.
            this.callback.onRestoreFinished(true);
            this.dismiss();
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The host activity must be the IntroductionActivity, otherwise the cast throws
        // ClassCastException on attach.
        this.callback = (IntroductionActivity) activity;
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // The argument is cast directly, so it must hold a RestoreType value.
        if (this.getArguments() != null && this.getArguments().containsKey("restoreType")) {
            this.restoreType = (RestoreType) this.getArguments().get("restoreType");
        }
        // Inflated with no parent, because the view is handed to the Dialog through setContentView
        // below.
        this.dialogView = this.getActivity().getLayoutInflater().inflate(R.layout.dialog_restore, null);
        this.submitButton = (Button) this.dialogView.findViewById(R.id.restoreSubmitButton);
        // 閉じるボタン
        Button cancel = (Button) this.dialogView.findViewById(R.id.btnCancel);
        // The close button uses code 0. The extra cancel button shown in mail mode uses code 1.
        cancel.setOnClickListener(new RestoreDialogClickListener(this, 0));
        TextView restoreEditText1 = (EditText) this.dialogView.findViewById(R.id.restoreEditText1); // ID1
        // The second watcher argument, 0 or 1, tells which field changed. Typing in either field
        // can then trigger updateSubmitState.
        restoreEditText1.addTextChangedListener(new RestoreTextWatcher(this, 0));
        TextView restoreEditText2 = (EditText) this.dialogView.findViewById(R.id.restoreEditText2); // ID2
        restoreEditText2.addTextChangedListener(new RestoreTextWatcher(this, 1));

        // A type that is neither MAIL nor CARD matches no branch and keeps the layout's default
        // title and hints.
        if (this.restoreType.equals(RestoreType.MAIL)) {
            // メルアドとパスワード再発行の場合
            ((TextView) this.dialogView.findViewById(R.id.restoreTitle)).setText(R.string.restore_email_title);
            this.dialogView.findViewById(R.id.restoreCancelButton).setVisibility(View.VISIBLE);
            ((Button) this.dialogView.findViewById(R.id.restoreCancelButton)).
            setOnClickListener(new RestoreDialogClickListener(this, 1));
            this.dialogView.findViewById(R.id.restoreButtonBg).setVisibility(View.VISIBLE);
            LinearLayout buttonArea = (LinearLayout) this.dialogView.findViewById(R.id.restoreCancelButtonLayout);
            // In mail mode the cancel button area is resized to the dialog_box_btn_h_mail
            // dimension, to fit the extra visible button.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) buttonArea.getLayoutParams();
            mlp.height = getResources().getDimensionPixelSize(R.dimen.dialog_box_btn_h_mail);
            buttonArea.setLayoutParams(mlp);
            restoreEditText1.setHint(R.string.restore_email_email_label);
            // Shows an email keyboard for the address field.
            restoreEditText1.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            restoreEditText2.setHint(R.string.restore_email_pass_holder);
            restoreEditText2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // Masks the second field because it holds a password.
            restoreEditText2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (this.restoreType.equals(RestoreType.CARD)) {
            // カードIDとパスワード再発行の場合
            ((TextView) this.dialogView.findViewById(R.id.restoreTitle)).setText(R.string.restore_card_title);
            restoreEditText1.setHint(R.string.restore_card_id_holder);
            // Card mode allows only digits in both fields.
            restoreEditText1.setInputType(InputType.TYPE_CLASS_NUMBER);
            restoreEditText2.setHint(R.string.restore_card_pin_holder);
            restoreEditText2.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        this.restoreRequest = new ApiRequests(this.getActivity());

        // The button stays disabled until both fields have text. Its click listener is given both
        // fields and code 5.
        this.submitButton.setEnabled(false);
        // モーダル内の送信
        this.submitButton.setOnClickListener(new ActionClickListener(this, restoreEditText1, 5,
 restoreEditText2));
        // A plain Dialog is used because the inflated layout supplies its own title and buttons.
        // requestWindowFeature has to come before setContentView.
        Dialog builder = new Dialog(this.getActivity());
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(this.dialogView);
        WindowManager.LayoutParams params = builder.getWindow().getAttributes();
        // Makes the window 95% of the screen width. For example, 1080 px gives (int)(1080 * 0.95)
        // = 1026 px.
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95);
        builder.getWindow().setAttributes(params);
        // Back presses and outside taps do not close the dialog, so it closes only through its
        // buttons or onDialogResult.
        this.setCancelable(false);
        return builder;
    }

    @Override
    public final String getDialogTag() {
        return "RestoreOnlyDialogFragment";
    }
}
