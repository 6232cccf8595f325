/*
 * A numeric text field for currency amounts. It keeps the unformatted input in rawText and shows a
 * formatted version produced by a CurrencyFormatWatcher, which receives this view both as its
 * target and as its raw-text source. The watcher is attached only while the field has focus, and
 * setMaskedText detaches it around its own setText call. getValue and setValue convert between the
 * raw text and BigDecimal. Settings for decimal places, negative numbers and callback locking are
 * stored on the watcher itself.
 */
package com.soldetra.cryptotradingacademy.common.ui.widgets.currencyedittext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import app.currency.CurrencyEditorActionListener;
import app.currency.CurrencyFormatWatcher;
import app.currency.CurrencyInputView;
import currency.CurrencyValueChangeListener;
import java.math.BigDecimal;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.currency.RawTextSource;

public class CurrencyEditText extends AppCompatEditText implements CurrencyInputView, RawTextSource {
    public String rawText;
    public boolean negativeAllowed = false;
    public final CurrencyFormatWatcher maskWatcher;
    public CurrencyValueChangeListener onValueChangeListener;
    public static final int DEFAULT_DECIMAL_VALUE;

    static {
        DEFAULT_DECIMAL_VALUE = 0;
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        this.maskWatcher = new CurrencyFormatWatcher(this, this);
        // The formatter listens only while focused, so text changes made while the field is
        // unfocused are not passed to it.
        super.setOnFocusChangeListener((view, hasFocus) -> { if (hasFocus) addTextChangedListener(this.maskWatcher); else removeTextChangedListener(this.maskWatcher); });
        super.setOnEditorActionListener(new CurrencyEditorActionListener());
    }

    @Override
    public void setSelection(int index) {
        super.setSelection(index);
    }


    @Override
    @Nullable
    public CurrencyValueChangeListener getOnValueChangeListener() {
        return this.onValueChangeListener;
    }

    public void setOnValueChangeListener(@Nullable CurrencyValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    /**
     * A listener told the field and its amount (getValue) on each change of the value.
     */
    public void setOnValueChangeListener(@NonNull Function2<? super CurrencyEditText, ? super BigDecimal, Unit> listener) {
        // Adapts a two-argument function to the no-argument listener, reading getValue at the
        // moment of the call.
        setOnValueChangeListener(() -> listener.invoke(this, getValue()));
    }

    /**
     * The entered amount; null while the field is empty or holds a lone sign.
     */
    @Nullable
    public BigDecimal getValue() {
        try {
            return new BigDecimal(getRaw());
        } catch (NumberFormatException notANumber) {
            return null;
        }
    }

    /**
     * Shows the amount as typed input is shown, or empties the field for null.
     */
    public void setValue(@Nullable BigDecimal value) {
        this.maskWatcher.applyFormat(value == null ? "" : value.toPlainString());
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    public final void onAttachedToWindow() {
        // isInEditMode is true in the layout editor, where the superclass attach step is skipped.
        if (!isInEditMode()) {
            super.onAttachedToWindow();
        }
    }

    @Override
    @NonNull
    public String getRaw() {
        String str = this.rawText;
        // A null rawText becomes "", so getValue gets a NumberFormatException and returns null
        // rather than failing on a null string.
        return str == null ? "" : str;
    }

    @Override
    public void setRawText(@NonNull String rawText) {
        this.rawText = rawText;
    }

    public void setLockCallback(boolean lockCallback) {
        // Stores the flag in the watcher's silent field.
        this.maskWatcher.silent = lockCallback;
    }

    @Override
    public void setMaskedText(@NonNull String currencyFormatText) {
        // The watcher is removed first because setText fires text-change listeners, which would
        // pass the already-masked text back to the watcher.
        removeTextChangedListener(this.maskWatcher);
        setText(currencyFormatText);
        // The watcher is re-attached only when focused, which matches the focus listener's rule.
        if (hasFocus()) {
            addTextChangedListener(this.maskWatcher);
        }
    }

    public int getMaxDecimal() {
        return this.maskWatcher.decimalPlaces;
    }

    public void setMaxDecimal(int decimal) {
        CurrencyFormatWatcher watcher = this.maskWatcher;
        // Negative counts are clamped, so -2 becomes 0, and the current raw text is then
        // reformatted with the new number of places.
        watcher.decimalPlaces = Math.max(0, decimal);
        watcher.applyFormat(watcher.rawSource.getRaw());
    }

    public void setNegativeAllowed(boolean negativeAllowed) {
        this.negativeAllowed = negativeAllowed;
        // The signed flag enables the minus key on the keyboard only when negatives are allowed.
        setInputType(negativeAllowed ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED : InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        CurrencyFormatWatcher watcher = this.maskWatcher;
        if (watcher != null) {
            // Copies the flag to the watcher so that formatting follows the same rule.
            watcher.negativeAllowed = this.negativeAllowed;
        }
    }
}
