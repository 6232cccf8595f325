package app.listadapter;

public final class ModeDiffCallback extends ListDiffCallback {
    // Selects which comparison rules ListDiffCallback applies.
    public final int mode;

    /**
     * Mode 0 compares with plain equals; mode 1 also emits rate payloads.
     */
    public ModeDiffCallback(int mode) {
        super();
        this.mode = mode;
    }

    public ModeDiffCallback() {
        this(0);
    }
}
