/*
 * Single-method contract for turning JSON read from a JsonReader into an object.
 */
package app.callbacks3;

import android.util.JsonReader;

public interface ReportParser {
    Object parse(JsonReader reader);
}
