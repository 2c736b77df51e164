/*
 * A list-choice dialog like ListDialogFragment, but with the title drawn as a padded TextView
 * instead of the standard title. Taps on items go through the inherited notifyListenerSelected.
 */
package net.velnebex.passport.android.dialog;


import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import net.velnebex.passport.android.R;

/**
 * 選択肢付きのダイアログ表示クラス
 */
public class CustomTitleListDialogFragment extends ListDialogFragment {

    /**
     * ライフサイクルメソッド
     *
     * {@inheritDoc}
     */
    @Override
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final String title = getArguments().getString("title");
        if (title != null) {
            final TextView tv = new TextView(getActivity());
            tv.setText(title);
            // setTextSize with one argument uses scaled pixels. The padding is in raw pixels: 60
            // on the left, top and right, and none below.
            tv.setTextSize(18);
            tv.setPadding(60,60,60,0);
            builder.setCustomTitle(tv);
        }


        final String[] choices = getArguments().getStringArray("choices");
        builder.setItems(choices, (dialog, which) -> notifyListenerSelected(which));

        // This Cancel button has no listener, so tapping it does not send the -1 that the parent's
        // Cancel sends. A back-press cancel still reaches the inherited onCancel.
        builder.setNegativeButton(R.string.button_cancel, null);

        return builder.create();
    }

    /**
     * インスタンス生成
     *
     * @param target  ターゲットフラグメント
     * @param title   タイトル
     * @param choices 表示アイテム
     * @return インスタンス
     */
    public static CustomTitleListDialogFragment newInstance(
            final Fragment target, final String title,
            final String[] choices
    ) {
        final Bundle args = new Bundle();
        // The request code is always 1, so callers tell these dialogs apart only by their target.
        args.putInt("requestCode", 1);
        args.putString("title", title);
        args.putStringArray("choices", choices);
        final CustomTitleListDialogFragment result = new CustomTitleListDialogFragment();
        result.setArguments(args);
        if(target != null){
            result.setTargetFragment(target, 1);
        }
        return result;
    }
}
