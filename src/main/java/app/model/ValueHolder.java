/*
 * Holds one InnerValue, fixed at construction, as a BaseHolder.
 */
package app.model;

public final class ValueHolder extends BaseHolder {
    public final InnerValue inner;

    public ValueHolder(InnerValue inner) {
        this.inner = inner;
    }
}
