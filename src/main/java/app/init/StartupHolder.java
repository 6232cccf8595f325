/*
 * Holds one shared SdkInitializer with variant 0, which selects initialize's first branch.
 */
package app.init;

public abstract class StartupHolder {
    public static final SdkInitializer initializer = new SdkInitializer(0);
}
