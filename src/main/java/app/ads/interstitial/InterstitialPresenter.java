package app.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import app.analytics2.PreferencesContainer;

import app.callbacks2.IndexedFunction0;

import ads.revenue.PaidEventListener;

import app.random.RandomSource;

import app.runtime.KotlinIntrinsics;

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
        KotlinIntrinsics.checkNotNullParameter(activity, "activity");
        FirebaseRemoteConfig firebaseRemoteConfig = this.remoteConfig;
        // transitionTime is in seconds and becomes milliseconds in the check below.
        long transitionTime = firebaseRemoteConfig.getLong("adPresentScreenTransitionTime");
        long countFrom = firebaseRemoteConfig.getLong("adPresentScreenTransitionCountFrom");
        long countTo = firebaseRemoteConfig.getLong("adPresentScreenTransitionCountTo");
        // The target is drawn again on every call, so it differs between calls.
        int targetCount = RandomSource.generator.nextInt((int) countFrom, (int) countTo);
        // show only after the configured delay and once the transition count reaches the random target or exceeds the upper bound
        if (System.currentTimeMillis() - this.sessionStore.getPreferences().timestamp <= transitionTime * 1000 || this.transitionCount != targetCount && this.transitionCount <= countTo) {
            return;
        }
        // consumeAd always starts the next load, even when it returns null.
        LoadedInterstitial loadedInterstitialConsumeAd = this.loader.consumeAd();
        if (loadedInterstitialConsumeAd != null) {
            // The same callback goes to both SDKs. On the Yandex path it runs from onAdShown.
            IndexedFunction0 indexedFunction0 = new IndexedFunction0(this, 7);
            int type = loadedInterstitialConsumeAd.type;
            Object obj = loadedInterstitialConsumeAd.ad;
            switch (type) {
                case 0:
                    InterstitialAd interstitialAd = (InterstitialAd) obj;
                    // Only the AdMob path gets a paid-event listener.
                    interstitialAd.setOnPaidEventListener(new PaidEventListener(loadedInterstitialConsumeAd.analyticsInteractor, "transitions", "Interstitial"));
                    interstitialAd.setFullScreenContentCallback(new com.google.ads.mediation.d_2(1, loadedInterstitialConsumeAd, indexedFunction0));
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
}
