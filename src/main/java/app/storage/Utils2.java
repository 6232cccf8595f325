/*
 * Collects unrelated static helpers: JSON lookups by dotted path, a lenient %s formatter,
 * stream-to-array reading, Material shape and elevation helpers, and view and intent shortcuts.
 * The three typed JSON getters all go through findByPath. They fall back to zero or an empty
 * string when the path ends at nothing or at JSON null. readAllBytes fills a deque of growing
 * buffers and passes it to flattenChunks with the byte count, so flattenChunks relies on the
 * chunks holding at least that many bytes, in order. The click helpers all funnel into
 * setClickHandler.
 */
package app.storage;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.textfield.TextInputEditText;

import androidx.core.view.ViewCompat;
import app.init.BoolConstants;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

public abstract class Utils2 {
    /**
     * Throws IllegalArgumentException carrying the caller's message, rather than
     * NullPointerException.
     */
    public static void requireNonNull(Object object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Logs at error level under the tag OMIDLIB, with the exception attached.
     */
    public static void logOmidError(String str, Exception e) {
        if (BoolConstants.DEFAULT_VALUE) {
            TextUtils.isEmpty(str);
        }
        Log.e("OMIDLIB", str, e);
    }

    /**
     * Returns BigDecimal.ZERO when the path leads nowhere or to JSON null; a value that is not
     * numeric makes Gson throw.
     */
    public static BigDecimal getBigDecimal(com.google.gson.JsonElement object, String path) {
        com.google.gson.JsonElement result = findByPath(object, path);
        return result != null && !(result instanceof com.google.gson.JsonNull) ? result.getAsBigDecimal() : BigDecimal.ZERO;
    }

    /**
     * Joins chunks in order into one array of exactly size bytes, removing each chunk as it is
     * used and taking only what is still needed from it. The deque must hold at least size bytes,
     * or remove throws NoSuchElementException. A first chunk of exactly size bytes is returned as
     * is, without copying.
     */
    public static byte[] flattenChunks(ArrayDeque<byte[]> chunks, int size) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }

        byte[] first = chunks.remove();
        if (first.length == size) {
            return first;
        }

        int remaining = size - first.length;
        byte[] result = Arrays.copyOf(first, size);

        while (remaining > 0) {
            byte[] chunk = chunks.remove();
            int copyLength = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, size - remaining, copyLength);
            remaining -= copyLength;
        }

        return result;
    }

    /**
     * Family 1 gives a cut corner; 0 and every other value give a rounded one.
     */
    public static CornerTreatment createAdapter(int cornerFamily) {
        switch (cornerFamily) {
            case 0 -> {
                return new RoundedCornerTreatment();
            }
            case 1 -> {
                return new CutCornerTreatment();
            }
            default -> {
                return new RoundedCornerTreatment();
            }
        }
    }

    public static EdgeTreatment createDefault() {
        return new EdgeTreatment();
    }

    /**
     * Defaults to 0 for a missing path or JSON null.
     */
    public static int getInt(com.google.gson.JsonElement object, String path) {
        com.google.gson.JsonElement result = findByPath(object, path);

        return result != null && !(result instanceof com.google.gson.JsonNull) ? result.getAsInt() : 0;
    }

    /**
     * Replaces each %s in order with the next argument: "a %s b %s" with 1, 2, 3 gives "a 1 b 2
     * [3]", and with only 1 gives "a 1 b %s". The args array is overwritten with the string forms.
     */
    public static String formatTemplate(String template, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];

            if (arg == null) {
                arg = "null";
            } else {
                // A toString that throws is logged and replaced by a marker naming the class, the
                // identity hash and the exception, so one bad argument does not stop the
                // formatting.
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String identity = arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for " + identity, e);

                    String exceptionName = e.getClass().getName();
                    arg = "<" + identity + " threw " + exceptionName + ">";
                }
            }

            args[i] = arg;
        }

        // The initial capacity allows 16 characters per argument; the builder grows if more are
        // needed.
        int tempLength = template.length() + args.length * 16;
        StringBuilder builder = new StringBuilder(tempLength);
        int templateStart = 0;

        int currentArg;
        for (currentArg = 0; currentArg < args.length; ++currentArg) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }

            builder.append(template, templateStart, placeholderStart);
            builder.append(args[currentArg]);
            templateStart = placeholderStart + 2;
        }

        builder.append(template, templateStart, template.length());

        // Arguments left over once the placeholders run out are appended in square brackets,
        // separated by commas.
        if (currentArg < args.length) {
            builder.append(" [");
            builder.append(args[currentArg++]);

            while (currentArg < args.length) {
                builder.append(", ");
                builder.append(args[currentArg++]);
            }

            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Splits the path on dots. A segment ending in ] is taken as name[d]: its last three
     * characters are dropped to give the name, and the digit before ] is used as the index, so
     * items[2].name gives items, 2, name. An empty segment, as from a double dot, makes charAt
     * throw.
     */
    public static com.google.gson.JsonElement findByPath(com.google.gson.JsonElement object, String path) {
        List<Object> pathTokens = new ArrayList<>();
        for (String segment : path.split("\\.")) {
            if (segment.charAt(segment.length() - 1) == ']') {
                // This is an array
                pathTokens.add(segment.substring(0, segment.length() - 3)); // Add array name
                pathTokens.add(Character.getNumericValue(segment.charAt(segment.length() - 2))); // Add array index
            } else {
                // This is an object
                pathTokens.add(segment);
            }
        }

        com.google.gson.JsonElement currentObject = object;
        for (Object token : pathTokens.toArray()) {
            // A missing member leaves currentObject null, which ends the walk and makes the method
            // return null.
            if (token == null || currentObject == null) {
                break;
            }

            if (token instanceof String) {
                // Gson throws if the current element is not an object where a name is expected, or
                // not an array where an index is.
                currentObject = currentObject.getAsJsonObject().get((String) token);
            } else if (token instanceof Integer) {
                Integer indexToGet = (Integer) token;
                // An index at or past the array's end yields null instead of throwing.
                currentObject = currentObject.getAsJsonArray().size() <= indexToGet ? null : currentObject.getAsJsonArray().get(indexToGet);
            }
        }

        return currentObject;
    }

    /**
     * Only when the elevation overlay is enabled, sums the elevation of every ancestor that is a
     * View and gives the total to the drawable. The walk stops at the first parent that is not a
     * View, including null.
     */
    public static void updateParentOffset(View parent, MaterialShapeDrawable shapeDrawable) {
            if (shapeDrawable.isElevationOverlayEnabled()) {
                float parentOffset = 0;
                ViewParent viewParent = parent.getParent();

                while (viewParent instanceof View viewParentElement) {
                    parentOffset += ViewCompat.getElevation(viewParentElement);
                    viewParent = viewParent.getParent();
                }

                shapeDrawable.setParentAbsoluteElevation(parentOffset);
            }
    }

    /**
     * Wraps the action in a ThrottledClickListener and sets it on the view, replacing any listener
     * set before.
     */
    public static void setClickHandler(Function1 action, View view) {
        view.setOnClickListener(new ThrottledClickListener(action));
    }

    /**
     * Returns an empty string for a missing path or JSON null.
     */
    public static String getString(com.google.gson.JsonElement object, String path) {
        com.google.gson.JsonElement result = findByPath(object, path);

        return result != null && !(result instanceof com.google.gson.JsonNull) ? result.getAsString() : "";
    }

    /**
     * Reads the stream to its end into buffers that start at 128 bytes, because highestOneBit(0)
     * is 0. Buffers grow fourfold below 4096 bytes, then twofold, and each is filled completely
     * before the next is made. Example: 700 bytes fill buffers of 128 and 512, then put 60 into a
     * 2048-byte buffer. End of stream then passes 700 to flattenChunks, which copies 128, 512 and
     * 60 bytes.
     */
    public static byte[] readAllBytes(java.io.InputStream source) throws IOException {
        ArrayDeque<byte[]> bufs = new ArrayDeque<>(20);

        int capacity = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int totalRead = 0;
        // The total is capped at Integer.MAX_VALUE - 8, and the last buffer is cut down so that no
        // read goes past the cap.
        while (totalRead < Integer.MAX_VALUE - 8) {
            // don't try to read more than we are allowed to
            int bufSize = Math.min(capacity, Integer.MAX_VALUE - 8 - totalRead);

            byte[] buf = new byte[bufSize];
            bufs.add(buf);

            int bufRead = 0;
            while (bufRead < buf.length) {
                int read = source.read(buf, bufRead, buf.length - bufRead);
                if (read == -1) {
                    return flattenChunks(bufs, totalRead);
                }

                bufRead += read;
                totalRead += read;
            }

            long nextCapacity = (long) capacity;
            nextCapacity *= (capacity < 4096) ? 4 : 2;

            if (nextCapacity > Integer.MAX_VALUE) {
                capacity = Integer.MAX_VALUE;
            } else if (nextCapacity < Integer.MIN_VALUE) {
                capacity = Integer.MIN_VALUE;
            } else {
                capacity = (int) nextCapacity;
            }
        }

        // read all we were allowed, is the stream at its end?
        if (source.read() == -1) {
            // At the cap, one more read tells whether the stream ended exactly there. If it did,
            // the full capped count is returned; otherwise the input is rejected with
            // OutOfMemoryError.
            return flattenChunks(bufs, Integer.MAX_VALUE - 8);
        } else {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
    }

    /**
     * A null text gives an empty string; otherwise leading and trailing whitespace, as Kotlin's
     * trim judges it, is removed.
     */
    public static final String getTrimmedText(TextInputEditText $this$trimmedText) {
        Editable text = $this$trimmedText.getText();
        return text != null ? StringsKt.trim((CharSequence) text.toString()).toString() : "";
    }

    /**
     * A null intent and a missing extra both end in IllegalStateException, so callers get either a
     * non-null string or an exception.
     */
    public static final String requireStringExtra(Intent $this$requireStringExtra, String key) {
        String stringExtra = $this$requireStringExtra != null ? $this$requireStringExtra.getStringExtra(key) : null;
        if (stringExtra == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return stringExtra;
    }

    /**
     * Applies the same trimming as the TextInputEditText form, starting from an Editable that may
     * be null.
     */
    public static final String getTrimmedText(Editable $this$trimmedText) {
        return $this$trimmedText == null ? "" : StringsKt.trim((CharSequence) $this$trimmedText.toString()).toString();
    }

    /**
     * Density-independent pixels to whole pixels for the context's screen, e.g. 6 dp at density
     * 2.0 gives 12.
     */
    public static int dpToPx(int dp, android.content.Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * A countdown in seconds as minutes and seconds, e.g. 150 with "(%02d:%02d)" gives "(02:30)".
     */
    public static String formatDuration(long seconds, String format) {
        return time.TimeFormatKt.formatHourMinSec(seconds, format);
    }

    /**
     * Same as setClickHandler, with the arguments in the same order.
     */
    public static void setClickAction(Function1 action, View view) {
        setClickHandler(action, view);
    }

    /**
     * Same as setClickHandler, under the names the staking screens use.
     */
    public static void setOnClick(Function1 action, View view) {
        setClickHandler(action, view);
    }

    /**
     * Another alias for setClickHandler; setClickAction, setOnClick and bind all end in the same
     * listener wrapping.
     */
    public static void bind(Function1 action, View view) {
        setClickHandler(action, view);
    }
}
