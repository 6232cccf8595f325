/*
 * Runs one preferences file job on the container's executor: reading parses preferences.json with
 * Gson, fills defaults and releases loadLatch, while saving serializes the current value back to
 * the same file. Read failures are reported to Crashlytics and replaced by fresh preferences built
 * from the device language, so a finished read never leaves waiters blocked or handed null. A save
 * waits on the latch itself, so it writes only after a read has completed.
 */
package app.analytics2;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

import kotlin.io.CloseableKt;

import com.google.gson.reflect.TypeToken;

import app.model2.ApplicationPreferences;

import com.google.gson.internal.Primitives;

public final class PreferencesTask implements Runnable {

    public PreferencesTask(PreferencesContainer preferencesContainer, int switchCase) {
        this.switchCase = switchCase;
        this.preferencesContainer = preferencesContainer;
    }

    public final int switchCase;
    public final PreferencesContainer preferencesContainer;

    private void readPreferences() {
        CountDownLatch countDownLatch = preferencesContainer.loadLatch;
        String resolvedPreferencesPath = preferencesContainer.directory + File.separator + "preferences.json";

        try {
            try {
                FileReader fileReader = new FileReader(resolvedPreferencesPath);
                BufferedReader reader = new BufferedReader(fileReader);
                try {
                    Object localPreferences = new Gson().fromJson(reader, TypeToken.get(ApplicationPreferences.class));
                    // Primitives.wrap returns a non-primitive class unchanged, so this is a
                    // checked cast; a null parse result would make withDefaults throw, landing in
                    // the catch below.
                    preferencesContainer.preferences = PreferencesContainer.withDefaults(
                            (ApplicationPreferences) Primitives.wrap(ApplicationPreferences.class)
                                    .cast(localPreferences)
                    );
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable cause) {
                    try {
                        throw cause;
                    } catch (Throwable rethrown) {
                        // Closes the reader while keeping the original error, with any close
                        // failure attached as suppressed, then rethrows.
                        CloseableKt.closeFinally(reader, cause);
                        throw rethrown;
                    }
                }
                CloseableKt.closeFinally(reader, null);
            } catch (Exception readError) {
                Exception exception = new Exception("PreferencesContainer.readPreferences", readError);
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        } finally {
            // Runs even after errors: a null value is replaced by default preferences for the
            // device language before the latch is released, so the non-null check in
            // getPreferences holds.
            if (preferencesContainer.preferences == null) {
                Locale deviceLocale = PreferencesContainer.getDeviceLocale();
                preferencesContainer.preferences = new ApplicationPreferences(deviceLocale.getLanguage());
            }
            countDownLatch.countDown();
            String message = String.format("PreferencesContainer.readPreferences(%s)",
                    Arrays.copyOf(new Object[]{preferencesContainer.preferences}, 1));
            Log.i("sys_preferences", message);
        }

    }

    private void savePreferences() {
        String resolvedPreferencesPath = preferencesContainer.directory + File.separator + "preferences.json";

        try {
            {
                // FileWriter truncates or creates the file, so the JSON fully replaces the old
                // contents.
                FileWriter fileWriter = new FileWriter(resolvedPreferencesPath);
                Writer writer = new BufferedWriter(fileWriter);

                try {
                    // getPreferences blocks this worker thread until loadLatch is released.
                    writer.write(new Gson().toJson(preferencesContainer.getPreferences()));
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable cause) {
                    try {
                        throw cause;
                    } catch (Throwable rethrown) {
                        CloseableKt.closeFinally(writer, cause);
                        throw rethrown;
                    }
                }

                CloseableKt.closeFinally(writer, null);
            }
        } catch (IOException ioException) {
            Exception exception = new Exception("PreferencesContainer.savePreferences", ioException);
            FirebaseCrashlytics.getInstance().recordException(exception);
        }

    }

    // 0 saves the preferences, any other value reads them.
    @Override
    public void run() {
        // PreferencesContainer.savePreferences submits case 0; the read path is the only place
        // loadLatch is counted down.
        switch (switchCase) {
            case 0:
                savePreferences();
                break;
            default:
                readPreferences();
        }

    }
}
