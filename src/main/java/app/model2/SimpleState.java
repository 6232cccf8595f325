/*
 * Three shared instances of one state type, each created once when the class loads.
 */
package app.model2;

public final class SimpleState extends SimpleStateBase {
    public static final SimpleState first = new SimpleState();
    public static final SimpleState second = new SimpleState();
    public static final SimpleState third = new SimpleState();
}
