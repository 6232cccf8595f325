/*
 * Decides on each call whether to show an interstitial, and shows it if so. showAd reads a minimum
 * gap in seconds and a lower and upper transition count from Firebase Remote Config, draws a
 * target count, and compares it with transitionCount, which screens raise through
 * incrementTransition or set through the accessor aliases. When the gate opens, it takes an ad
 * from the InterstitialSource, attaches AdMob or Yandex listeners according to the ad's type, and
 * shows it. The callback handed to those listeners resets the count and saves the show time in the
 * session preferences.
 */
package app.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import app.analytics2.PreferencesContainer;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import ads.revenue.PaidEventListener;

import kotlin.random.Random;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialPresenter {
    public final InterstitialSource loader;
    public final PreferencesContainer sessionStore;
    public final FirebaseRemoteConfig remoteConfig;
    public int transitionCount;

    public InterstitialPresenter(InterstitialSource loader, PreferencesContainer sessionStore) {
        this.loader = loader;
        this.sessionStore = sessionStore;
        this.remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
    }

    public final void showAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        long transitionTime = firebaseRemoteConfig.getLong("adPresentScreenTransitionTime");
        long countFrom = firebaseRemoteConfig.getLong("adPresentScreenTransitionCountFrom");
        long countTo = firebaseRemoteConfig.getLong("adPresentScreenTransitionCountTo");
        // nextInt's upper bound is exclusive, so with from 3 and to 6 the target is 3, 4 or 5.
        // When to is not above from, the target is just from. Both longs are cast to int before
        // the comparison.
        int targetCount = (int) countTo > (int) countFrom ? Random.Default.nextInt((int) countFrom, (int) countTo) : (int) countFrom;
        // show only after the configured delay and once the transition count reaches the random target or exceeds the upper bound
        if (System.currentTimeMillis() - this.sessionStore.getPreferences().lastTimeFullscreenAdShown <= transitionTime * 1000 || this.transitionCount != targetCount && this.transitionCount <= countTo) {
            return;
        }
        // Both loaders start their next load inside consumeAd, so reaching this line refills them
        // even when null comes back and nothing is shown.
        LoadedInterstitial loadedInterstitialConsumeAd = this.loader.consumeAd();
        if (loadedInterstitialConsumeAd != null) {
            Function0 indexedFunction0 = () -> {
                // The counter is set to 0 before the time is stored, so the saved record and the
                // in-memory count both show a fresh start from this moment.
                this.transitionCount = 0;
                this.sessionStore.getPreferences().lastTimeFullscreenAdShown = System.currentTimeMillis();
                this.sessionStore.savePreferences();
                return Unit.INSTANCE;
            };
            int type = loadedInterstitialConsumeAd.type;
            Object obj = loadedInterstitialConsumeAd.ad;
            // Type 0 is an AdMob ad, and any other type is cast to the Yandex ad, matching the tag
            // that each LoadedInterstitial constructor sets.
            switch (type) {
                case 0:
                    InterstitialAd interstitialAd = (InterstitialAd) obj;
                    // Revenue events carry the same placement and type strings that
                    // LoadedInterstitial puts in its event parameters.
                    interstitialAd.setOnPaidEventListener(new PaidEventListener(loadedInterstitialConsumeAd.analyticsInteractor, "transitions", "Interstitial"));
                    interstitialAd.setFullScreenContentCallback(new ads.FullScreenAdCallback(1, loadedInterstitialConsumeAd, indexedFunction0));
                    interstitialAd.show(activity);
                    break;
                default:
                    com.yandex.mobile.ads.interstitial.InterstitialAd interstitialAd2 = (com.yandex.mobile.ads.interstitial.InterstitialAd) obj;
                    interstitialAd2.setAdEventListener(new YandexAdEventListener(indexedFunction0, loadedInterstitialConsumeAd, interstitialAd2));
                    interstitialAd2.show(activity);
                    break;
            }
        }
    }

    /** The names other screens use for showAd, called as a screen starts. */
    public final void show(Activity activity) {
        showAd(activity);
    }

    public final void attach(Activity activity) {
        showAd(activity);
    }

    public final void onScreenOpen(Activity activity) {
        showAd(activity);
    }

    public final void screenOpened(Activity activity) {
        showAd(activity);
    }

    public final void startSession(Activity activity) {
        showAd(activity);
    }

    public final void track(Activity activity) {
        showAd(activity);
    }

    public final void onStart(Activity activity) {
        showAd(activity);
    }

    /** Counts one screen transition. */
    public final void incrementTransition() {
        this.transitionCount++;
    }

    /** The names other screens give transitionCount (in Kotlin: counter++, screenViews++, ...). */
    public final int getCounter() {
        return this.transitionCount;
    }

    public final void setCounter(int count) {
        // Every setter writes the same field, so setting any alias changes the count that showAd
        // compares against.
        this.transitionCount = count;
    }

    public final int getStartedActivities() {
        return this.transitionCount;
    }

    public final void setStartedActivities(int count) {
        this.transitionCount = count;
    }

    public final int getVisitCount() {
        return this.transitionCount;
    }

    public final void setVisitCount(int count) {
        this.transitionCount = count;
    }

    public final int getScreenViews() {
        return this.transitionCount;
    }

    public final void setScreenViews(int count) {
        this.transitionCount = count;
    }

    public final int getScreenViewCount() {
        return this.transitionCount;
    }

    public final void setScreenViewCount(int count) {
        this.transitionCount = count;
    }

    public final int getTourneyOpenCount() {
        return this.transitionCount;
    }

    public final void setTourneyOpenCount(int count) {
        this.transitionCount = count;
    }
}
