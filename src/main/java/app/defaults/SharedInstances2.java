/*
 * Holds one shared SdkInitializer, built with argument 1 when this class loads.
 */
package app.defaults;

import app.init.SdkInitializer;

public abstract class SharedInstances2 {
    public static final SdkInitializer one = new SdkInitializer(1);
}
