/*
 * Builds the confirmation dialog shown before the phone number of SMS verification is reset: a
 * titled message with a reset and a cancel button. Both buttons get an SmsTelResetClickListener
 * holding this fragment, which tells them apart only by its second argument.
 */
package net.velnebex.passport.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import dialoglistener.SmsTelResetClickListener;
import net.velnebex.passport.android.R;

/**
 * SMS認証の電話番号リセット確認ダイアログ
 */
public class SmsTelResetConfirmDialogFragment extends BaseDialogFragment {
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        // Reset reports 0 (the target fragment resets the number) and cancel reports 1.
        builder.setTitle(R.string.sms_tel_reset_title)
                .setMessage(R.string.sms_tel_reset_message)
                .setPositiveButton(R.string.sms_tel_reset_button, new SmsTelResetClickListener(this, 0))
                .setNegativeButton(R.string.common_cancel, new SmsTelResetClickListener(this, 1));
        return builder.create();
    }
}
