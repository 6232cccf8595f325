/*
 * Handles two reader kinds: a tree reader gets the current member's name and value pushed onto its
 * stack, and a streaming reader has its peeked name code rewritten.
 */
package app.json.names;

import com.google.gson.JsonPrimitive;
import com.google.gson.internal.bind.JsonTreeReader;

import dialogs.DialogUtils;

import java.util.Iterator;
import java.util.Map;

public final class JsonNameHelper {
    public static JsonNameHelper instance;

    // Lets the reader return the next object member name as a value.
    public static void promoteNameToValue(JsonTokenReader reader) {
        if (reader instanceof JsonTreeReader) {
            ((JsonTreeReader) reader).c0(5);
            // Consumes the next entry of the current object's iterator, pushing the value and then
            // the name, so the name sits on top and is read first.
            Iterator iterator = (Iterator) ((JsonTreeReader) reader).peekStack();
            Map.Entry entry = (Map.Entry) iterator.next();
            Object value = entry.getValue();

            ((JsonTreeReader) reader).push(value);
            ((JsonTreeReader) reader).push(new JsonPrimitive((String) entry.getKey()));

            return;
        }

        // A stored 0 makes doPeek compute the token; codes 13, 12 and 14 become 9, 8 and 10, and
        // any other code throws with the token and location.
        int peeked = reader.peeked;
        if (peeked == 0) {
            peeked = reader.doPeek();
        }
        if (peeked == 13) {
            reader.peeked = 9;
        } else if (peeked == 12) {
            reader.peeked = 8;
        } else if (peeked == 14) {
            reader.peeked = 10;
        } else {
            throw new IllegalStateException(
                    "Expected a name but was " + DialogUtils.describeToken(reader.peek()) + reader.locationString());
        }
    }
}
