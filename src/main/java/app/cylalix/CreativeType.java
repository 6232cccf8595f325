/*
 * Lists three creative types, each carrying a lowercase string that toString returns instead of
 * the constant's name.
 */
package app.cylalix;

public enum CreativeType {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String value;

    CreativeType(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
