/*
 * Keeps at most one ready rewarded ad per placement in loadedAds and one RewardedAdLoader per
 * placement in loaders, both keyed by the RewardedPlacement. ensureLoaded starts a request only
 * when no ad is cached. takeAd hands out the cached ad and at once starts loading its replacement.
 * Each request gets a new RewardedYandexLoadListener bound to this manager and the placement.
 */
package ads.reward;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.util.LinkedHashMap;

import one.cryptoguru.cryptotradingacademy.R;

import app.ads.interstitial.CoroutineErrorHandler;
import app.analytics.TrackerGroup;
import app.analytics2.PreferencesContainer;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class RewardedAdManager2 implements RewardedAdProvider {
   public final Context context;

   public final TrackerGroup settings;

   public final PreferencesContainer userRepository;

   public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(new CoroutineErrorHandler(3)));

   /**
    * Maps a placement to its RewardedAd. Every new request for a placement removes its entry
    * first, so an absent entry also covers a load that is still running.
    */
   public final LinkedHashMap loadedAds = new LinkedHashMap();

   public final RewardedAdLoader loader;

   /**
    * Each placement gets its loader on its first load, and that loader is reused after that.
    */
   private final LinkedHashMap loaders = new LinkedHashMap();

   public RewardedAdManager2(Context context, TrackerGroup trackerGroup, PreferencesContainer userRepository) {
      this.context = context;
      this.settings = trackerGroup;
      this.userRepository = userRepository;
      this.loader = new RewardedAdLoader(context);
   }

   @Override
   public final void ensureLoaded(RewardedPlacement placement) {
      // While a request is pending the entry is absent, so two calls in a row issue two requests
      // on the same loader.
      if ((RewardedAd) this.loadedAds.get(placement) == null) {
         this.loadAd(placement);
      }
   }

   @Override
   public final RewardedAdHolder takeAd(RewardedPlacement placement) {
      RewardedAdHolder holder = null;
      // The ad must be read before loadAd, because loadAd removes the entry. With the order
      // swapped this would always yield null.
      RewardedAd rewardedAd = (RewardedAd) this.loadedAds.get(placement);
      this.loadAd(placement);
      if (rewardedAd != null) {
         holder = new RewardedAdHolder(rewardedAd, placement, this.settings, this.userRepository);
      }
      // The result is null when nothing was cached, but a new load has been started either way.
      return holder;
   }

   public final void loadAd(RewardedPlacement placement) {
      this.loadedAds.remove(placement);
      // Each placement has its own loader. Its listener is bound to this placement and
      // set before the request starts.
      RewardedAdLoader loader = (RewardedAdLoader) this.loaders.get(placement);
      if (loader == null) {
         loader = new RewardedAdLoader(this.context);
         this.loaders.put(placement, loader);
      }
      loader.setAdLoadListener(new RewardedYandexLoadListener(this, placement));
      String idStr = this.context.getString(R.string.yandex_ad_rewarded_id);
      // If getString returns null this throws, so no request goes out without an ad unit id.
      Intrinsics.checkNotNullExpressionValue(idStr, "context.getString(R.string.yandex_ad_rewarded_id)");
      loader.loadAd(new AdRequestConfiguration.Builder(idStr).build());
   }
}
