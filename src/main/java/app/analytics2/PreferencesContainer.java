/*
 * Keeps the app's ApplicationPreferences, which PreferencesTask jobs read from and write to
 * preferences.json in the given directory on one worker thread. getPreferences blocks until a read
 * task has counted loadLatch down, and that task sets a non-null value first. savePreferences
 * queues a write instead of writing inline, and withDefaults fills gaps in freshly parsed data.
 */
package app.analytics2;

import android.content.res.Resources;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

import app.model2.ApplicationPreferences;

public final class PreferencesContainer {
    public final String directory;
    /**
     * Null until a read task sets it; other threads see it through the latch's happens-before
     * ordering.
     */
    public ApplicationPreferences preferences;
    /**
     * Count of one, so a single countDown releases every current and later waiter.
     */
    public final CountDownLatch loadLatch;
    public final ExecutorService executor;

    public static Locale getDeviceLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public final void savePreferences() {
        // Saving before any value exists only reports a non-fatal exception to Crashlytics;
        // nothing is written.
        if (this.preferences == null) {
            Exception ex = new Exception("Попытка вызова PreferencesContainer.savePreferences() до инициализации");
            FirebaseCrashlytics.getInstance().recordException(ex);
        } else {
            // The write task fetches the value again through getPreferences when it runs.
            PreferencesTask preferencesTask = new PreferencesTask(this, 0);
            this.executor.execute(preferencesTask);
        }
    }

    public final ApplicationPreferences getPreferences() {
        try {
            // Waits for a read task; interruption becomes an unchecked RuntimeException.
            this.loadLatch.await();
            ApplicationPreferences preferences = this.preferences;
            Intrinsics.checkNotNull(preferences);
            return preferences;
        } catch (InterruptedException interruptedException) {
            throw new RuntimeException(interruptedException);
        }
    }

    /**
     * The loaded preferences; the same as getPreferences().
     */
    public final ApplicationPreferences appPreferences() {
        return getPreferences();
    }

    /**
     * Writes the preferences; the same as savePreferences().
     */
    public final void save() {
        savePreferences();
    }

    /**
     * A null language becomes the device language (e.g. "en") and a null trading or tournament
     * symbol becomes "BTC/USDT"; other fields pass through unchanged. localPreferences must be
     * non-null, since its fields are read directly.
     */
    public static ApplicationPreferences withDefaults(ApplicationPreferences localPreferences) {
        Locale deviceLocale = getDeviceLocale();
        String defaultLocale = deviceLocale.getLanguage();
        boolean isFirstTimeOpened = localPreferences.isFirstTimeOpen;
        boolean isShowWelcomeDialog = localPreferences.isShowWelcomeDialog;
        String language = localPreferences.language;
        if (language == null) {
            language = defaultLocale;
        }

        String restToken = localPreferences.restToken;
        if (restToken == null) {
            restToken = null;
        }

        String currentTradingSymbol = localPreferences.currentTradingSymbol;
        if (currentTradingSymbol == null) {
            currentTradingSymbol = "BTC/USDT";
        }

        String tournamentAuthToken = localPreferences.tournamentAuthToken;
        if (tournamentAuthToken == null) {
            tournamentAuthToken = null;
        }

        String currentTournamentTradingSymbol = localPreferences.currentTournamentTradingSymbol;
        if (currentTournamentTradingSymbol == null) {
            currentTournamentTradingSymbol = "BTC/USDT";
        }

        long lastTimeFullscreenAdShown = localPreferences.lastTimeFullscreenAdShown;
        long lastTimeRateAppDialogShown = localPreferences.lastTimeRateAppDialogShown;
        long lastTimeFreeSpinExecuted = localPreferences.lastTimeFreeSpinExecuted;
        long lastTimeRewardedViewed = localPreferences.lastTimeRewardedViewed;
        boolean needToShowTradingTutorial = localPreferences.needToShowTradingTutorial;
        boolean needToShowOpenDealTutorial = localPreferences.needToShowOpenDealTutorial;
        ApplicationPreferences withDefaults = new ApplicationPreferences(isFirstTimeOpened, isShowWelcomeDialog,
                language, restToken, currentTradingSymbol, tournamentAuthToken,
                currentTournamentTradingSymbol, lastTimeFullscreenAdShown,
                lastTimeRateAppDialogShown, lastTimeFreeSpinExecuted, lastTimeRewardedViewed,
                needToShowTradingTutorial, needToShowOpenDealTutorial
        );
        // lowBalanceOfferSteps is not a constructor argument, so without this line it would be
        // lost on every load.
        withDefaults.lowBalanceOfferSteps = localPreferences.lowBalanceOfferSteps;
        return withDefaults;
    }

    public PreferencesContainer(String directory) {
        super();
        this.directory = directory;
        this.loadLatch = new CountDownLatch(1);
        // A single thread runs reads and saves one at a time in submission order, so file accesses
        // never overlap.
        this.executor = Executors.newSingleThreadExecutor(new PreferencesThreadFactory());
    }
}
