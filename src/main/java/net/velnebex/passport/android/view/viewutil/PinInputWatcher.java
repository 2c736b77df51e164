/*
 * Shows a six-digit PIN typed into one hidden field as single characters in six visible boxes.
 * Focus on any box is sent to the hidden field along with the soft keyboard, so all typing lands
 * there. onTextChanged copies the newest character into its box and clears the later ones, and the
 * delete key clears the last box and shortens the hidden text. Each non-empty text becomes the
 * fragment's pendingPin, and text that passes PinValidator goes to onPinEntered unless
 * skipNextSubmit is set; all public fields must be assigned before events arrive.
 */
package net.velnebex.passport.android.view.viewutil;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

import net.velnebex.passport.android.R;
import net.velnebex.passport.android.view.fragment.veldaVel.pinInput.BasePinInputFragment;

import validation.PinValidator;

public final class PinInputWatcher implements View.OnFocusChangeListener, View.OnKeyListener, TextWatcher {
    public AppCompatEditText digitBox1;
    public AppCompatEditText digitBox2;
    public AppCompatEditText digitBox3;
    public AppCompatEditText digitBox4;
    public AppCompatEditText digitBox5;
    public AppCompatEditText digitBox6;
    public AppCompatEditText hiddenInput;
    public Context context;
    /**
     * Shared with the fragment: this class writes pendingPin, clears skipNextSubmit and calls
     * onPinEntered.
     */
    public BasePinInputFragment pinFragment;

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }

    /**
     * Only gaining focus on one of the six boxes reacts; losing focus and other views do nothing,
     * so the boxes never keep focus themselves.
     */
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.pin_box_1:
            case R.id.pin_box_2:
            case R.id.pin_box_3:
            case R.id.pin_box_4:
            case R.id.pin_box_5:
            case R.id.pin_box_6:
                if (hasFocus) {
                    if (this.hiddenInput != null) {
                        this.hiddenInput.setFocusable(true);
                        this.hiddenInput.setFocusableInTouchMode(true);
                        this.hiddenInput.requestFocus();
                    }

                    if (this.hiddenInput != null) {
                        InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(this.hiddenInput, 0);
                    }
                }
        }

    }

    /**
     * Enter returns false even after resubmitting, so the key still reaches the view; delete
     * always returns true and is consumed here.
     */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (v.getId() != R.id.pin_box_hidden_input) {
                return false;
            }

            // Only key-down on the hidden field is handled.
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // Resubmits only when exactly six characters are present and they equal the stored
                // pendingPin, which onTextChanged set from the same text.
                if (this.hiddenInput.getText().length() == 6) {
                    String pin = this.hiddenInput.getText().toString();
                    // Enter on a full PIN submits the pending PIN again
                    if (pin.equals(pinFragment.pendingPin)) {
                        pinFragment.onPinEntered(pinFragment.pendingPin);
                    }
                }
            } else if (keyCode == KeyEvent.KEYCODE_DEL) {
                // The box matching the current length holds the last digit: with 4 characters box
                // 4 is cleared, then the text is cut to 3 characters with the cursor at the end.
                if (this.hiddenInput.getText().length() == 6) {
                    this.digitBox6.setText("");
                } else if (this.hiddenInput.getText().length() == 5) {
                    this.digitBox5.setText("");
                } else if (this.hiddenInput.getText().length() == 4) {
                    this.digitBox4.setText("");
                } else if (this.hiddenInput.getText().length() == 3) {
                    this.digitBox3.setText("");
                } else if (this.hiddenInput.getText().length() == 2) {
                    this.digitBox2.setText("");
                } else if (this.hiddenInput.getText().length() == 1) {
                    this.digitBox1.setText("");
                }

                // Empty text is left as it is, but the key is still consumed.
                if (hiddenInput.length() > 0) {
                    hiddenInput.setText(hiddenInput.getText().subSequence(0, hiddenInput.length() - 1).toString());
                    hiddenInput.setSelection(hiddenInput.length());
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Example: typing the third digit gives length 3, so box 3 shows s.charAt(2) and boxes 4 to 6
     * are cleared, which also covers text replaced by a shorter one. Length 0 clears only box 1,
     * and text longer than six updates no box but still reaches the submit step.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            this.digitBox1.setText("");
        } else if (s.length() == 1) {
            this.digitBox1.setText(s.charAt(0) + "");
            this.digitBox2.setText("");
            this.digitBox3.setText("");
            this.digitBox4.setText("");
            this.digitBox5.setText("");
            this.digitBox6.setText("");
        } else if (s.length() == 2) {
            this.digitBox2.setText(s.charAt(1) + "");
            this.digitBox3.setText("");
            this.digitBox4.setText("");
            this.digitBox5.setText("");
            this.digitBox6.setText("");
        } else if (s.length() == 3) {
            this.digitBox3.setText(s.charAt(2) + "");
            this.digitBox4.setText("");
            this.digitBox5.setText("");
            this.digitBox6.setText("");
        } else if (s.length() == 4) {
            this.digitBox4.setText(s.charAt(3) + "");
            this.digitBox5.setText("");
            this.digitBox6.setText("");
        } else if (s.length() == 5) {
            this.digitBox5.setText(s.charAt(4) + "");
            this.digitBox6.setText("");
        } else if (s.length() == 6) {
            // At six digits the keyboard is hidden using the last box's window token.
            this.digitBox6.setText(s.charAt(5) + "");
            if (this.digitBox6 != null) {
                InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(this.digitBox6.getWindowToken(), 0);
            }
        }

        String pin = s.toString();
        BasePinInputFragment fragment = this.pinFragment;
        if (!TextUtils.isEmpty(pin)) {
            // Stored before validation, so pendingPin also holds text that then fails the check.
            fragment.pendingPin = pin;
            try {
                PinValidator.validate(pin);
            } catch (IllegalArgumentException e) {
                return;
            }
            // A pending skip swallows one valid entry instead of submitting it
            if (fragment.skipNextSubmit) {
                fragment.skipNextSubmit = false;
            } else {
                fragment.onPinEntered(fragment.pendingPin);
            }
        }
    }
}
