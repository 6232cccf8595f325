/*
 * Holds one shared Boolean constant whose value is false.
 */
package app.init;

public abstract class BoolConstants {
    public static final Boolean DEFAULT_VALUE = false;
}
