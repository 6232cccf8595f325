/*
 * Formats floats as text by handing them to the held DecimalFormat, which must be set before
 * format is called.
 */
package app.format;

import java.text.DecimalFormat;

public final class FloatFormatter extends CornerSize {
    public int scale;
    public DecimalFormat decimalFormat;

    @Override
    public final String format(float value) {
        return decimalFormat.format(value);
    }
}
