package net.velnebex.passport.android.view.fragment.veldaVel.pinInput;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.barcode.DispatchRunnable;
import app.listener.FragmentClickListener;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.common.MujiApplication;
import net.velnebex.passport.android.fragment.common.MujiBaseFragment;
import net.velnebex.passport.android.view.viewutil.PinInputWatcher;

/**
 * PINコード入力画面の基底クラス。
 * 暗証コードの入力フォーマットは共通化されており、それを実装する
 * PINコード設定、PINコード再入力、PINコードを使った認証では
 * 表示されるテキスト、入力に応じて実行する処理に違いがある。
 * 
 */
public abstract class BasePinInputFragment extends MujiBaseFragment {

    // Fields
    public View rootView;
    public PinInputWatcher pinInputHolder;
    public TextView titleText;
    public TextView errorText;
    public String pendingPin = null;
    public AppCompatEditText pinEditText;

    /** ホームに戻ってバックグラウンドに撤退したときにtrueになる。 */
    public boolean needsLock = false;

    /** trueのとき、キーボード表示を遅らせて行う */
    public boolean skipKeyboardShow = false;

    // Abstract Methods
    public abstract String getTitleText();

    public abstract void onPinEntered(String pin);

    @Override
    public void loadData() {
        this.hideHeaderViews();
        setHeaderTitle(getString(2131953285));
        showBackButton();
    }

    /** 表示されている入力欄をすべてクリアする */
    public final void clearPinFields() {
        final PinInputWatcher watcher = pinInputHolder;
        watcher.hiddenPinEdit.setText("");
        watcher.pinDigit6.setText("");
        watcher.pinDigit5.setText("");
        watcher.pinDigit4.setText("");
        watcher.pinDigit3.setText("");
        watcher.pinDigit2.setText("");
        watcher.pinDigit1.setText("");
    }

    public final void showKeyboard() {
        if (skipKeyboardShow) {
            final Handler handler = new Handler();
            handler.postDelayed(new DispatchRunnable(this, 13), 100);
            skipKeyboardShow = false;
        } else {
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(pinEditText, InputMethodManager.SHOW_FORCED);
        }
    }

    // Override Methods (Fragment)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 画面レイアウト
        rootView = inflater.inflate(R.layout.fragment_pin_input, container, false);
        titleText = rootView.findViewById(R.id.pin_input_text);
        pinEditText = rootView.findViewById(R.id.pin_input_hidden);
        errorText = rootView.findViewById(R.id.pin_input_error);

        final TextView skipButton = rootView.findViewById(R.id.pin_input_skip_button);
        skipButton.setOnClickListener(new FragmentClickListener(this, 6));

        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // キーボードを閉じる
        if (pinEditText != null) {
            final InputMethodManager imm = (InputMethodManager) pinInputHolder.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(pinEditText.getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        clearPinFields();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (MujiApplication.instance.lockState != 0 && !skipKeyboardShow) {
            needsLock = true;
        }
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // PIN入力ハンドラーを設定
        final View layout = rootView;
        final PinInputWatcher watcher = new PinInputWatcher();
        watcher.context = layout.getContext();
        watcher.fragment = this;
        watcher.pinDigit1 = layout.findViewById(R.id.pin_digit_1);
        watcher.pinDigit2 = layout.findViewById(R.id.pin_digit_2);
        watcher.pinDigit3 = layout.findViewById(R.id.pin_digit_3);
        watcher.pinDigit4 = layout.findViewById(R.id.pin_digit_4);
        watcher.pinDigit5 = layout.findViewById(R.id.pin_digit_5);
        watcher.pinDigit6 = layout.findViewById(R.id.pin_digit_6);
        watcher.hiddenPinEdit = layout.findViewById(R.id.pin_input_hidden);
        watcher.hiddenPinEdit.addTextChangedListener(watcher);
        watcher.pinDigit1.setOnFocusChangeListener(watcher);
        watcher.pinDigit2.setOnFocusChangeListener(watcher);
        watcher.pinDigit3.setOnFocusChangeListener(watcher);
        watcher.pinDigit4.setOnFocusChangeListener(watcher);
        watcher.pinDigit5.setOnFocusChangeListener(watcher);
        watcher.pinDigit6.setOnFocusChangeListener(watcher);
        watcher.pinDigit1.setOnKeyListener(watcher);
        watcher.pinDigit2.setOnKeyListener(watcher);
        watcher.pinDigit3.setOnKeyListener(watcher);
        watcher.pinDigit4.setOnKeyListener(watcher);
        watcher.pinDigit4.setOnKeyListener(watcher);
        watcher.pinDigit6.setOnKeyListener(watcher);
        watcher.hiddenPinEdit.setOnKeyListener(watcher);
        pinInputHolder = watcher;
        errorText.setVisibility(View.VISIBLE);
        titleText.setText(getTitleText());
    }

}
