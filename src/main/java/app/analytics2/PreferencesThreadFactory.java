/*
 * Names each preferences executor thread "Preferences Worker Thread" so it is identifiable in
 * thread dumps.
 */
package app.analytics2;

import java.util.concurrent.ThreadFactory;

public final class PreferencesThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable r) {
        return new Thread(r, "Preferences Worker Thread");
    }

}
