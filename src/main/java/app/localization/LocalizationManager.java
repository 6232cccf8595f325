package app.localization;

import android.content.Context;

import com.lokalise.sdk.LokaliseResources;

import app.ads.interstitial.CoroutineErrorHandler;
import app.coroutine.RemoteRepository;
import dispatch.AppDispatchers;
import scope.CoroutineScopeImpl;
import util.ComparisonUtils;

/**
 * Handles localization using Lokalise.
 */

public final class LocalizationManager {
   public final RemoteRepository repository;
   public final CoroutineScopeImpl scope;

   public final LokaliseResources lokaliseResources;

   public final Context context;

   public LocalizationManager(RemoteRepository remoteRepository, Context context) {
      this.repository = remoteRepository;
      this.context = context;
      // Work started here runs on the background dispatcher under its own error handler.
      this.scope = ComparisonUtils.createScope(AppDispatchers.background.plus(new CoroutineErrorHandler(5)));
      // Resources are built eagerly from the given context when the manager is constructed.
      this.lokaliseResources = new LokaliseResources(context);
   }
}
