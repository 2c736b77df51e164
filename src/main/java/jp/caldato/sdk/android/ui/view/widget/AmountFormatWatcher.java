package jp.caldato.sdk.android.ui.view.widget;

import java.util.Locale;
import android.text.Editable;
import android.text.TextWatcher;

import ui.bankaccount.PrefsUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Rewrites an amount field with comma thousands separators after each change, then moves the
 * cursor. beforeTextChanged stores the text and cursor in the AmountEditText, and onTextChanged
 * parses the text with its commas removed. It then writes the formatted text back and works out
 * the new cursor position from the old distance to the end.
 */
public final class AmountFormatWatcher implements TextWatcher {
    public final AmountEditText amountEditText;

    public AmountFormatWatcher(AmountEditText amountEditText) {
        this.amountEditText = amountEditText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        amountEditText.textBeforeChange = String.valueOf(charSequence);
        amountEditText.selectionBeforeChange = amountEditText.getSelectionEnd();
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (charSequence == null) {
            return;
        }
        String text = charSequence.toString();
        if (text == null) {
            return;
        }
        if (Intrinsics.areEqual(amountEditText.textBeforeChange, text)) {
            return;
        }
        // Commas are stripped before parsing. Text that is not a whole number, or that overflows a
        // long, gives null and is left as typed.
        Long amount = StringsKt.toLongOrNull(StringsKt.replace(text, ",", "", false));
        if (amount == null) {
            return;
        }
        long longValue = amount;
        String formatted = "";
        // Zero formats to an empty string, so an entry of 0 or 000 clears the field.
        if (longValue != 0) {
            formatted = String.format(Locale.JAPAN, "%,d", longValue);
        }
        // Stops the recursion: setTextKeepState below calls this method again with already
        // formatted text, which formats to itself and returns here.
        if (formatted.equals(text)) {
            return;
        }
        amountEditText.setTextKeepState(formatted);
        int distanceFromEnd = text.length() - amountEditText.selectionBeforeChange;
        int selectionEnd = amountEditText.getSelectionEnd();
        // A negative selection end, meaning there is no cursor, throws instead of being clamped.
        if (selectionEnd < 0) {
            throw new IndexOutOfBoundsException(PrefsUtil.format(selectionEnd, "End index (", ") is less than start index (0)."));
        }
        CharSequence subSequence = selectionEnd == 0 ? text.subSequence(0, text.length()) : new StringBuilder(text.length() - selectionEnd).append(text, 0, 0).append(text, selectionEnd, text.length());
        int i = 0;
        int commaCount = 0;
        while (i < subSequence.length()) {
            if (subSequence.charAt(i) == ',') {
                commaCount++;
            }
            i++;
        }
        // Keep the cursor at the same digit distance from the end, allowing for inserted commas.
        distanceFromEnd = distanceFromEnd - commaCount;
        // The new position leaves the remaining digits after the cursor plus one comma for every
        // three of them. For example, 4 digits in "12,345" (length 6) gives 6 - (4/3 + 4) = 1,
        // which is just after the "1".
        int newSelection = formatted.length() - (distanceFromEnd / 3 + distanceFromEnd);
        if (newSelection < 0) {
            newSelection = 0;
        }
        amountEditText.setSelection(newSelection);
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
