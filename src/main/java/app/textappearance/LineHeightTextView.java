/*
 * Text view that, after applying a text appearance, also applies a line height read from that
 * appearance style when a theme flag allows it.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.g1_2;

import one.cryptoguru.cryptotradingacademy.R;

import styles.StyleableAttrs;

import ui.FragmentUtilsKt;

public final class LineHeightTextView extends g1_2 {
    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        // The true default means a theme that lacks this attribute still gets the line-height
        // handling.
        if(FragmentUtilsKt.getBooleanAttribute(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(resId, StyleableAttrs.TEXT_APPEARANCE_STYLEABLE);
            int[] attrIndices = new int[]{1, 2};
            int lineHeight = -1;
            // Takes the first non-negative value among the candidate attribute indices.
            for(int index = 0; true; ++index) {
                boolean shouldRead = false;
                if(index >= 2) {
                    break;
                }
                if(lineHeight < 0) {
                    shouldRead = true;
                }
                if(shouldRead) {
                    lineHeight = FragmentUtilsKt.getIntAttribute(LineHeightTextView.this.getContext(), typedArray, attrIndices[index], -1);
                    continue;
                }
                break;
            }
            // The array can be recycled here because the value is already copied into lineHeight.
            // If both indices give -1, the current line height is left unchanged.
            typedArray.recycle();
            if(lineHeight >= 0) {
                this.setLineHeight(lineHeight);
            }
        }
    }
}
