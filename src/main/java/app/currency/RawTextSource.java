/*
 * Supplies the stored raw value that the watcher compares against to skip repeat formatting.
 */
package app.currency;

public interface RawTextSource {
    String getRaw();
}
