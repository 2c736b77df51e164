/*
 * Builds the shared PIN entry screen: six digit boxes fed by one hidden input, plus a title and an
 * error line. onCreateView inflates the layout and looks up the title, hidden input and error
 * views. onViewCreated then creates a PinInputWatcher, registers it on the hidden input and all
 * six boxes, and stores it in pinInputHolder. Subclasses supply the title text and what an entered
 * PIN triggers. onResume clears the fields, onPause hides the keyboard, and onStop may set
 * needsLock; the first two depend on pinInputHolder, so they need onViewCreated to have run.
 */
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
    /**
     * Assigned only in onViewCreated, so it is null until the view has been created.
     */
    public PinInputWatcher pinInputHolder;
    public TextView titleText;
    public TextView errorText;
    public String pendingPin = null;
    /**
     * Looked up with the same id as the watcher's hiddenInput, so it is the same view; it receives
     * the keyboard and supplies the window token used to hide it.
     */
    public AppCompatEditText pinEditText;

    /** ホームに戻ってバックグラウンドに撤退したときにtrueになる。 */
    public boolean needsLock = false;

    /** trueのとき、キーボード表示を遅らせて行う */
    public boolean skipKeyboardShow = false;
    /** Set to drop the next complete entry instead of submitting it (see PinInputWatcher). */
    public boolean skipNextSubmit;

    // Abstract Methods
    public abstract String getTitleText();

    /**
     * Each subclass decides what an entry leads to: passing it on for confirmation, comparing it
     * with the first entry, or checking it against the stored PIN.
     */
    public abstract void onPinEntered(String pin);

    /**
     * Default header setup; subclasses that need a different header title override this.
     */
    @Override
    public void loadData() {
        this.hideHeaderViews();
        setHeaderTitle(getString(R.string.pin_input_header));
        showBackButton();
    }

    /** 表示されている入力欄をすべてクリアする */
    public final void clearPinFields() {
        // Clearing the hidden input fires the watcher's text-change callbacks, because the watcher
        // is registered on that view.
        final PinInputWatcher watcher = pinInputHolder;
        watcher.hiddenInput.setText("");
        watcher.digitBox6.setText("");
        watcher.digitBox5.setText("");
        watcher.digitBox4.setText("");
        watcher.digitBox3.setText("");
        watcher.digitBox2.setText("");
        watcher.digitBox1.setText("");
    }

    /**
     * If skipKeyboardShow is set, the show is deferred by posting a DispatchRunnable 100 ms later,
     * and the flag is reset so only the next call is deferred. Otherwise the keyboard is shown at
     * once.
     */
    public final void showKeyboard() {
        if (skipKeyboardShow) {
            final Handler handler = new Handler();
            handler.postDelayed(new DispatchRunnable(this, 13), 100);
            skipKeyboardShow = false;
        } else {
            // ADJUST_PAN pans the window so the focused field stays visible, instead of resizing
            // the layout.
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, which onPause
            // does.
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
        // Every subclass gets this listener; each then sets the button's visibility itself after
        // calling super.
        skipButton.setOnClickListener(new FragmentClickListener(this, 6));

        return rootView;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Resets the soft input state so that returning to the window does not reopen the
        // keyboard, then closes the keyboard explicitly.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // キーボードを閉じる
        if (pinEditText != null) {
            // Only pinEditText is null-checked, but this line also reads the context from
            // pinInputHolder.
            final InputMethodManager imm = (InputMethodManager) pinInputHolder.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(pinEditText.getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a partly typed PIN does not survive leaving the screen.
        clearPinFields();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // needsLock is set only while the application-wide lockState is non-zero and no deferred
        // keyboard show is pending; nothing in this class clears it.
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
        watcher.pinFragment = this;
        watcher.digitBox1 = layout.findViewById(R.id.pin_digit_1);
        watcher.digitBox2 = layout.findViewById(R.id.pin_digit_2);
        watcher.digitBox3 = layout.findViewById(R.id.pin_digit_3);
        watcher.digitBox4 = layout.findViewById(R.id.pin_digit_4);
        watcher.digitBox5 = layout.findViewById(R.id.pin_digit_5);
        watcher.digitBox6 = layout.findViewById(R.id.pin_digit_6);
        watcher.hiddenInput = layout.findViewById(R.id.pin_input_hidden);
        // Typed digits arrive through the hidden input's text changes; the digit boxes get only
        // focus and key listeners.
        watcher.hiddenInput.addTextChangedListener(watcher);
        watcher.digitBox1.setOnFocusChangeListener(watcher);
        watcher.digitBox2.setOnFocusChangeListener(watcher);
        watcher.digitBox3.setOnFocusChangeListener(watcher);
        watcher.digitBox4.setOnFocusChangeListener(watcher);
        watcher.digitBox5.setOnFocusChangeListener(watcher);
        watcher.digitBox6.setOnFocusChangeListener(watcher);
        watcher.digitBox1.setOnKeyListener(watcher);
        watcher.digitBox2.setOnKeyListener(watcher);
        watcher.digitBox3.setOnKeyListener(watcher);
        watcher.digitBox4.setOnKeyListener(watcher);
        watcher.digitBox5.setOnKeyListener(watcher);
        watcher.digitBox6.setOnKeyListener(watcher);
        watcher.hiddenInput.setOnKeyListener(watcher);
        pinInputHolder = watcher;
        errorText.setVisibility(View.VISIBLE);
        // The subclass title is applied here, after super.onViewCreated, once the views exist.
        titleText.setText(getTitleText());
    }

}
