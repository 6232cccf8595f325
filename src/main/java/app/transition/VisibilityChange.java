/*
 * Holds one view visibility value to apply to a target view.
 */
package app.transition;

public final class VisibilityChange {
    public final int visibility;

    public VisibilityChange(int visibility) {
        this.visibility = visibility;
    }
}
