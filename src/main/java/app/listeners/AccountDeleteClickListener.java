/*
 * Handles the three kinds of click on the account deletion screen, using the mode given at
 * construction. The agreement checkbox gates the delete button, the delete button logs an
 * analytics action and opens a confirmation dialog owned by the fragment, and any other mode
 * leaves through the activity's back handling.
 */
package app.listeners;

import app.handler3.AdobeAnalyticsTracker;

import android.view.View;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.dialog.AlertDialogFragment;
import net.velnebex.passport.android.model.adobeAnalytics.ContextData;
import net.velnebex.passport.android.view.fragment.hamburger.AccountDeleteFragment;

/**
 * ・ボタン挙動をセット
 * 　同意チェック→削除ボタン押下可能
 * 　削除ボタン→確認ダイアログ
 * 　その他→戻る
 */
public final class AccountDeleteClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the agreement checkbox, 1 is the delete button, and any
     * other value goes back.
     */
    public final int mode;
    public final AccountDeleteFragment fragment;

    public AccountDeleteClickListener(AccountDeleteFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // The button state copies the checkbox on every click, so unticking the box
                // disables deletion again.
                if (fragment.agreeCheckBox.isChecked()) {
                    // 同意押下可能
                    fragment.deleteButton.setEnabled(true);
                } else {
                    fragment.deleteButton.setEnabled(false);
                }
            }
            break;
            case 1: {
                final ContextData contextData = new ContextData();
                contextData.setVariable19(this.fragment.getString(R.string.action_value_hmenu_withdraw_confirm));
                // Analytics is sent before the dialog opens, so the action is logged even if the
                // user then cancels the dialog.
                AdobeAnalyticsTracker.create(this.fragment.getContext())
                        .trackAction(this.fragment.getString(R.string.analytics_action_click), contextData);
                // 確認ダイアログを出す
                AlertDialogFragment.newInstance(
                        fragment, 900,
                        fragment.getString(R.string.muji_passport_delete_title),
                        this.fragment.getString(R.string.muji_passport_delete_message),
                        this.fragment.getString(R.string.muji_passport_delete_message02), true
                ).showDialog(this.fragment.getFragmentManager());
            }
            break;
            default: {
                // getActivity() is called without a null check, so this branch needs the fragment
                // to still be attached.
                fragment.getActivity().onBackPressed();
            }
            break;
        }
    }
}
