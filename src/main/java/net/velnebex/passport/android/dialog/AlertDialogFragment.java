/*
 * Builds a simple alert dialog whose content travels in the fragment's argument Bundle. Every
 * factory overload funnels into create, which stores the request code, button label, title,
 * message and cancel flag under fixed keys. onCreateDialog reads the same keys back, so a key
 * renamed on only one side leaves that part blank. The positive button reports to
 * DialogClickListener, and back or outside taps cannot dismiss the dialog.
 */
package net.velnebex.passport.android.dialog;

import app.favorite.ui.DialogClickListener;

import dialoglistener.DialogTitleMaxLinesListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import net.velnebex.passport.android.R;

/**
 * ダイアログ表示クラス
 */
public class AlertDialogFragment extends BaseDialogFragment
{
    /**
     * ダイアログインスタンスを生成
     *
     * @param target   ターゲットフラグメント
     * @param code   　リクエストコード
     * @param pTitle   ボタンタイトル
     * @param dialogTitle  タイトル
     * @param message  メッセージ
     * @param _isEnableCancelButton  キャンセルボタンの表示有無
     * @return インスタンス
     */
    public static AlertDialogFragment create(
            final Fragment target,
            final int code,
            final String pTitle,
            final String dialogTitle,
            final String message,
            final boolean _isEnableCancelButton)
    {
        // The fragment keeps its arguments and gets them back after it is recreated, which is why
        // the values live in the Bundle and not in fields.
        final Bundle args = new Bundle();
        args.putInt("requestCode", code);
        args.putString("positiveButtonTitle", pTitle);
        args.putString("message", message);
        args.putBoolean("isEnableCancelButton", _isEnableCancelButton);
        args.putString("title", dialogTitle);
        final AlertDialogFragment frg = new AlertDialogFragment();
        frg.setArguments(args);
        // The request code is stored twice, in the Bundle and as the target's request code.
        // Factories without a target pass null and -1.
        frg.setTargetFragment(target, code);
        return frg;
    }

    /**
     * メッセージのみのダイアログインスタンスを生成
     *
     * @param message  メッセージ
     * @return インスタンス
     */
    public static AlertDialogFragment createWithMessage(final String message)
    {
        // Example: createWithMessage("Saved") gives no title, an OK button with the default label
        // and no Cancel button.
        return create(null, -1, null, null, message, false);
    }

    /**
     * タイトルとメッセージのダイアログインスタンスを生成
     *
     * @param dialogTitle  タイトル
     * @param message  メッセージ
     * @return インスタンス
     */
    public static AlertDialogFragment createWithTitle(final String dialogTitle, final String message)
    {
        return create(null, -1, null, dialogTitle, message, false);
    }

    /**
     * 呼び出し側のタグ付きのダイアログインスタンスを生成
     *
     * @param tag  リクエストコード
     * @param target  ターゲットとなるフラグメント
     * @param message   メッセージ
     * @return   インスタンス
     */
    public static AlertDialogFragment createForTarget(final int tag, final Fragment target, final String message)
    {
        return create(target, tag, null, null, message, false);
    }

    /**
     * ダイアログインスタンスを生成 (create と同じ引数)
     */
    public static AlertDialogFragment newInstance(final Fragment target, final int code, final String pTitle,
            final String dialogTitle, final String message, final boolean _isEnableCancelButton)
    {
        return create(target, code, pTitle, dialogTitle, message, _isEnableCancelButton);
    }

    /** タイトルとメッセージのダイアログ (ターゲット付き) */
    public static AlertDialogFragment newInstance(final Fragment target, final int code, final String dialogTitle, final String message)
    {
        return create(target, code, null, dialogTitle, message, false);
    }

    /** メッセージのみのダイアログ (ターゲット付き) */
    public static AlertDialogFragment newInstance(final Fragment target, final int code, final String message)
    {
        return create(target, code, null, null, message, false);
    }

    /** createForTarget と同じ */
    public static AlertDialogFragment newInstance(final int code, final Fragment target, final String message)
    {
        return createForTarget(code, target, message);
    }

    /** createWithTitle と同じ */
    public static AlertDialogFragment newInstance(final String dialogTitle, final String message)
    {
        return createWithTitle(dialogTitle, message);
    }

    /** createWithMessage と同じ */
    public static AlertDialogFragment newInstance(final String message)
    {
        return createWithMessage(message);
    }

    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setMessage(getArguments().getString("message"));
        final String title = getArguments().getString("title");
        if (title != null) {
            builder.setTitle(title);
        }
        // A null label falls back to the button_ok string. Every factory except create and the
        // six-argument newInstance passes null.
        final String pTitle = getArguments().getString("positiveButtonTitle");
        builder.setPositiveButton(
                pTitle == null ? getString(R.string.button_ok) : pTitle,
                new DialogClickListener(this, 4)
        );

        // The Cancel button has no listener, so it only closes the dialog and DialogClickListener
        // is not told.
        if (getArguments().getBoolean("isEnableCancelButton")) {
            builder.setNegativeButton(R.string.button_cancel, null);
        }

        // Back and outside taps are ignored, so the dialog closes only through its buttons.
        setCancelable(false);

        AlertDialog ret = builder.create();
        // The listener is given the built dialog and runs once the dialog is on screen.
        ret.setOnShowListener(new DialogTitleMaxLinesListener(this, ret, 0));

        return ret;
    }
}
