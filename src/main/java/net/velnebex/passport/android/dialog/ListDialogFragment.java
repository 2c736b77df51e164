/*
 * Offers a list of choices and reports the outcome to a SelectionChangedListener: the tapped
 * item's index on selection, or -1 on cancel. The target fragment is tried first, then the hosting
 * activity. create fixes the request code at 1, and CustomTitleListDialogFragment reuses the same
 * notify methods with a different title.
 */
package net.velnebex.passport.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dialoglistener.SelectionChangedListener;

import net.velnebex.passport.android.R;

/**
 * 選択肢付きのダイアログ表示クラス
 */
public class ListDialogFragment extends BaseDialogFragment {

    /**
     * インスタンス生成
     *
     * @param target  ターゲットフラグメント
     * @param title   タイトル
     * @param choices 表示アイテム
     * @return インスタンス
     */
    public static ListDialogFragment create(
            final Fragment target, final String title,
            final String[] choices
    ) {
        final Bundle args = new Bundle();
        // Fixed at 1, and passed back to the listener as the first argument.
        args.putInt("requestCode", 1);
        args.putString("title", title);
        args.putStringArray("choices", choices);
        final ListDialogFragment result = new ListDialogFragment();
        result.setArguments(args);
        // Without a target, results go only to an activity that implements the listener.
        if(target != null){
            result.setTargetFragment(target, 1);
        }
        return result;
    }

    /**
     * リスナーに選択肢変更を通知(キャンセル時)
     */
    public final void notifyListenerCancelled() {
        // -1 marks a cancel, because no choice has that index.
        if (getTargetFragment() != null && getTargetFragment() instanceof SelectionChangedListener) {
            final int requestCode = getArguments().getInt("requestCode");
            ((SelectionChangedListener) getTargetFragment()).onSelectionChanged(requestCode, -1);
        } else if (getActivity() != null && getActivity() instanceof SelectionChangedListener) {
            final int requestCode = getArguments().getInt("requestCode");
            ((SelectionChangedListener) getActivity()).onSelectionChanged(requestCode, -1);
        }
    }

    /**
     * リスナーに選択肢変更を通知(選択時)
     */
    public final void notifyListenerSelected(final int index) {
        // Same order as the cancel: the target fragment first, then the activity.
        if (getTargetFragment() != null && getTargetFragment() instanceof SelectionChangedListener) {
            final int requestCode = getArguments().getInt("requestCode");
            ((SelectionChangedListener) getTargetFragment()).onSelectionChanged(requestCode, index);
        } else if (getActivity() != null && getActivity() instanceof SelectionChangedListener) {
            final int requestCode = getArguments().getInt("requestCode");
            ((SelectionChangedListener) getActivity()).onSelectionChanged(requestCode, index);
        }
    }

    /**
     * キャンセルイベント処理
     */
    @Override
    public final void onCancel(final DialogInterface dialog) {
        /* ダイアログがキャンセルされたことを通知 */
        notifyListenerCancelled();
    }

    /**
     * ライフサイクルメソッド
     *
     * {@inheritDoc}
     */
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final String title = getArguments().getString("title");
        if (title != null) {
            builder.setTitle(title);
        }

        final String[] choices = getArguments().getStringArray("choices");
        // which is the item's position in choices. For {"Large", "Small"}, tapping Small calls
        // onSelectionChanged(1, 1).
        builder.setItems(choices, (dialog, which) -> notifyListenerSelected(which));

        // The Cancel button and a back or outside cancel (through onCancel) both report -1.
        builder.setNegativeButton(R.string.button_cancel, (dialog, which) -> notifyListenerCancelled());

        return builder.create();
    }
}
