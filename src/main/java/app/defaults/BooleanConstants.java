/*
 * Holds a single shared boxed false value for reuse.
 */
package app.defaults;

public abstract class BooleanConstants {
    public static final Boolean falseValue = Boolean.FALSE;
}
