/*
 * Loads Google rewarded ads ahead of time, one per placement, and hands each one out at most once.
 * load drops the placement's cached ad, picks the placement's ad unit ID from string resources by
 * ordinal, and starts an SDK load. The load's RewardedLoadCallback later puts a CachedRewardedAd
 * with its load time into cache. ensureLoaded and takeAd read that cache and treat an ad as usable
 * for 2,700,000 ms, which is 45 minutes, after loading.
 */
package ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import ads.banner.AdsConfig;

import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;

import one.cryptoguru.cryptotradingacademy.R;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import app.ads.interstitial.CoroutineErrorHandler;
import app.analytics.TrackerGroup;
import app.analytics2.PreferencesContainer;
import app.rewardedad.CachedRewardedAd;

public final class RewardedAdManager implements RewardedAdProvider {
    /**
     * Main-thread coroutine scope; RewardedLoadCallback launches its follow-up work for failed
     * loads here.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Context context;
    public final TrackerGroup analytics;
    public final PreferencesContainer preferences;
    /**
     * Built once and reused for every load.
     */
    public final AdRequest adRequest;
    /**
     * Maps each RewardedPlacement to its CachedRewardedAd. An entry exists only from a successful
     * load until the placement's next load call, and takeAd also makes that call.
     */
    public final LinkedHashMap cache;
    public final AdsConfig jsonHelper;

    public RewardedAdManager(Context context, TrackerGroup analytics, AdsConfig jsonHelper, PreferencesContainer preferencesContainer) {
        this.context = context;
        this.analytics = analytics;
        this.jsonHelper = jsonHelper;
        this.preferences = preferencesContainer;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(new CoroutineErrorHandler(2)));
        this.cache = new LinkedHashMap();
        AdRequest build = new AdRequest.Builder().build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder().build()");
        this.adRequest = build;
    }

    @Override // ads.reward.RewardedAdProvider
    public final void ensureLoaded(RewardedPlacement rewardedPlacement) {
        CachedRewardedAd cachedRewardedAd = (CachedRewardedAd) this.cache.get(rewardedPlacement);
        // Reloads only when nothing is cached or the ad is over 45 minutes old: an ad loaded at 0
        // and checked at 2,700,000 ms is kept, and at 2,700,001 ms it is replaced.
        if (cachedRewardedAd == null || System.currentTimeMillis() - cachedRewardedAd.loadTime > 2700000) {
            load(rewardedPlacement);
        }
    }

    @Override // ads.reward.RewardedAdProvider
    public final RewardedAdHolder takeAd(RewardedPlacement rewardedPlacement) {
        CachedRewardedAd cachedRewardedAd = (CachedRewardedAd) this.cache.get(rewardedPlacement);
        // The next ad is requested whether or not the cached one is usable, and load removes the
        // entry, so no later takeAd can read this entry again.
        load(rewardedPlacement);
        // A stale entry yields null even though a fresh load has just started, so the caller gets
        // nothing on this attempt.
        if (cachedRewardedAd != null && System.currentTimeMillis() - cachedRewardedAd.loadTime <= 2700000) {
            return new RewardedAdHolder(cachedRewardedAd.rewardedAd, rewardedPlacement, this.analytics, this.preferences);
        }
        return null;
    }

    public final void load(RewardedPlacement rewardedPlacement) {
        // The old entry goes first, so no replaced ad can be taken while the new request is
        // pending.
        this.cache.remove(rewardedPlacement);
        // Dereferences jsonHelper, so a null helper fails here with a NullPointerException before
        // any request is made.
        this.jsonHelper.getClass();
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(rewardedPlacement, "rewardedPlacement");
        String string;
        // Ordinals 0 to 17 follow the declaration order of RewardedPlacement, so reordering the
        // enum would pair placements with the wrong ad unit IDs. For example, ordinal 9,
        // PRO_CHART_REWARDED, uses ad_mob_rewarded_proChart.
        switch (rewardedPlacement.ordinal()) {
            case 0:
                string = context.getString(R.string.ad_mob_rewarded_bonusAdWatchingHome);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026rded_bonusAdWatchingHome)");
                break;
            case 1:
                string = context.getString(R.string.ad_mob_rewarded_tournamentEntrance);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026arded_tournamentEntrance)");
                break;
            case 2:
                string = context.getString(R.string.ad_mob_rewarded_bonusAdWatchingTradingAsset);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026usAdWatchingTradingAsset)");
                break;
            case 3:
                string = context.getString(R.string.ad_mob_rewarded_bonusAdWatchingTournamentTradingAsset);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026ngTournamentTradingAsset)");
                break;
            case 4:
                string = context.getString(R.string.ad_mob_rewarded_dailyRewardMultiply);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026rded_dailyRewardMultiply)");
                break;
            case 5:
                string = context.getString(R.string.ad_mob_rewarded_bonusAdWatchingAuction);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026d_bonusAdWatchingAuction)");
                break;
            case 6:
                string = context.getString(R.string.ad_mob_rewarded_selvaFenFreeSpin);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026warded_selvaFenFreeSpin)");
                break;
            case 7:
                string = context.getString(R.string.ad_mob_rewarded_bonusAdWatchingTradingOrderNew);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026dWatchingTradingOrderNew)");
                break;
            case 8:
                string = context.getString(R.string.ad_mob_rewarded_bonusAdWatchingTournamentTradingOrderNew);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026ournamentTradingOrderNew)");
                break;
            case 9:
                string = context.getString(R.string.ad_mob_rewarded_proChart);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026ad_mob_rewarded_proChart)");
                break;
            case 10:
                string = context.getString(R.string.ad_mob_rewarded_bonusAdWatchingLowBalance);
                break;
            case 11:
                string = context.getString(R.string.ad_mob_rewarded_bonusAdWatchingSelvaFen);
                break;
            case 12:
                string = context.getString(R.string.ad_mob_rewarded_bonusAdWatchingSlots);
                break;
            case 13:
                string = context.getString(R.string.ad_mob_rewarded_challengeBonusExtraReward);
                break;
            case 14:
                string = context.getString(R.string.ad_mob_rewarded_stakingCollectMultiply);
                break;
            case 15:
                string = context.getString(R.string.ad_mob_rewarded_stakingInvest);
                break;
            case 16:
                string = context.getString(R.string.ad_mob_rewarded_stakingInvestWithProtection);
                break;
            case 17:
                string = context.getString(R.string.ad_mob_rewarded_stakingProtectDeposit);
                break;
            // Reached only if the enum gains a constant that has no case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The callback keeps the manager and the placement, so a result lands in this manager's
        // cache under the right key.
        RewardedLoadCallback callback = new RewardedLoadCallback(this, rewardedPlacement);
        // Asynchronous: the method returns before the ad arrives, and the outcome reaches
        // RewardedLoadCallback.
        RewardedAd.load(context, string, this.adRequest, callback);
    }
}
