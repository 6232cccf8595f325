/*
 * Holds a RemoteRepository, an app Context and a LokaliseResources built from that context, and
 * runs background work on its own coroutine scope on the IO dispatcher.
 */
package app.localization;

import android.content.Context;

import com.lokalise.sdk.LokaliseResources;

import app.ads.interstitial.CoroutineErrorHandler;
import app.coroutine.RemoteRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Handles localization using Lokalise.
 */

public final class LocalizationManager {
   public final RemoteRepository repository;
   /**
    * Uses the IO dispatcher combined with CoroutineErrorHandler(5). Coroutines launched from
    * updateLocalNotifications run here.
    */
   public final CoroutineScope scope;

   public final LokaliseResources lokaliseResources;

   public final Context context;

   public LocalizationManager(RemoteRepository remoteRepository, Context context) {
      this.repository = remoteRepository;
      this.context = context;
      this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(new CoroutineErrorHandler(5)));
      this.lokaliseResources = new LokaliseResources(context);
   }

   /**
    * Fetches the server's notes and schedules them as local notifications, in the background; a
    * failure goes to the scope's error handler.
    */
   public final void updateLocalNotifications() {
      // Returns at once. Each call launches its own coroutine, so two calls close together can run
      // the action concurrently. The action receives this manager, which gives it the repository
      // and the context.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
              (scope, continuation) -> new ScheduleLocalNotificationsAction(this).run(continuation));
   }
}
