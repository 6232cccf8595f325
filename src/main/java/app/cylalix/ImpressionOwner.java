/*
 * Lists three impression owners; toString returns each one's lowercase string, so NONE prints as
 * none.
 */
package app.cylalix;

public enum ImpressionOwner {
    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");

    public final String value;

    ImpressionOwner(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
