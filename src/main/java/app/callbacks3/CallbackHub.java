/*
 * Gathers many single-method callbacks in one class. The kind chosen at construction selects which
 * body runs in then, apply and accept; the other methods ignore kind and either return a constant,
 * forward their argument to one static call, or do nothing. Those three methods share one kind
 * field, so an instance built with kind 5 runs the ConfigContainer branch of the Task-returning
 * then but the default branches of apply, accept and the Task-taking then.
 */
package app.callbacks3;

import android.util.JsonReader;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.soldetra.cryptotradingacademy.CashScrollApplication;
import com.soldetra.cryptotradingacademy.feature.main.MainActivity;
import com.soldetra.cryptotradingacademy.feature.splash.SplashActivity;
import com.monetization.ads.exo.drm.g_2;
import com.monetization.ads.exo.drm.m_2;
import com.monetization.ads.exo.drm.n_2;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.impl.jn;

import filters.ItemPredicate;
import filters.PredicateDefaults;

import functional.ValueConsumer;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.UUID;

import logging.Logger2;

import logs.LogTree;
import logs.Logs;

import reactive.ErrorConsumer;

import result.ResultCallback;

import screens.KeepScreenCondition;

import signals.SignalCallback;
import signals.SignalHandler;

import state.StateListener;

import transport.PayloadTransformer;

public final class CallbackHub implements ReportParser, PayloadTransformer, Continuation, SuccessContinuation,
        InitializationListener,
        SignalHandler,
        SignalCallback,
        ResultCallback, ValueConsumer, jn,
        g_2.b_2, m_2.c_2,
        INativeTokenGeneratorListener, IInvocationCallbackInvoker, com.vungle.ads.internal.util.m_2,
        ErrorConsumer, StateListener, KeepScreenCondition, ItemPredicate {
   // selects which callback body runs for the shared methods
   public final int kind;

   /**
    * Kind stays fixed for the instance's life. Any int is accepted, and a value not matched by a
    * switch falls to that switch's default branch.
    */
   public CallbackHub(int kind) {
      this.kind = kind;
   }

    /**
     * Returns true on every call, whatever the static flag holds, so a caller polling it always
     * sees the keep condition as met.
     */
    @Override
    public final boolean shouldKeep() {
        int flag = SplashActivity.unusedFlag;
        return true;
    }

   /**
    * Accepts every object, null included, and reading the static default never changes the result.
    */
   @Override
   public final boolean test(Object obj) {
      CallbackHub defaults = PredicateDefaults.ALWAYS;
      return true;
   }

    /**
     * Casts the argument to Boolean, so a value of any other type throws ClassCastException, while
     * null passes the cast.
     */
    @Override
    public final void onResult(Object context) {
        Boolean newState = (Boolean) context;
        Logger2 logger = MainActivity.logger;
    }

    @Override
    public final void onStateChanged(boolean flag) { }

    /**
     * Issues one debug log call with an empty argument array when initialization reports
     * completion.
     */
    @Override
    public final void onInitializationCompleted() {
      int state = CashScrollApplication.initState;
      LogTree tree = Logs.tree;
      Object[] args = new Object[0];
      LogTree.debug(args);
   }

    @Override
    public final ObjectInputStream provideObjectInputStream(InputStream in) {
      ObjectInputStream stream = com.vungle.ads.internal.util.n_2.a(in);
      return stream;
   }

    @Override
    public final Object parse(JsonReader reader) {
      return CrashlyticsReportJsonTransform.c(reader);
   }

    @Override
    public final void release() {
      g_2.b_2.b();
   }

    @Override
    public final void invokeCallback(Invocation invocation) {
      SharedInstances.a(invocation);
   }

    @Override
    public final void onReady(String token) {
      InMemoryTokenStorage.a(token);
   }

    @Override
    public final m_2 a(UUID uuid) {
      m_2 drm = n_2.d(uuid);
      return drm;
   }

    @Override
    public final void run() {
   }

    /**
     * Kind 5 expects a ConfigContainer. Kind 6 and every other kind expect a FetchResponse: 6 goes
     * to one helper and the rest to another. Passing the wrong type for the kind throws
     * ClassCastException.
     */
    @Override
    public final Task then(Object value) {
      switch (this.kind) {
         case 5:
            ConfigContainer container = (ConfigContainer)value;
            return FirebaseRemoteConfig.e(container);
         case 6:
            ConfigFetchHandler.FetchResponse response = (ConfigFetchHandler.FetchResponse)value;
            return FirebaseRemoteConfig.a(response);
         default:
            ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse)value;
            return FirebaseRemoteConfig.c(fetchResponse);
      }
   }

    /**
     * Kind 1 hands a CrashlyticsReport to the sender helper. Any other kind serializes a
     * MessagingClientEventExtension to its byte form, so for example an instance of kind 0 turns
     * an extension into a byte array.
     */
    @Override
    public final Object apply(Object value) {
      switch (this.kind) {
         case 1:
            return DataTransportCrashlyticsReportSender.a((CrashlyticsReport)value);
         default:
            MessagingClientEventExtension extension = (MessagingClientEventExtension)value;
            byte[] bytes = extension.toByteArray();
            return bytes;
      }
   }

    /**
     * Only kind 2 routes the task to one broadcast helper; every other kind uses the other helper.
     */
    @Override
    public final Object then(Task task) {
      switch (this.kind) {
         case 2:
            return FcmBroadcastProcessor.d(task);
         default:
            return FcmBroadcastProcessor.c(task);
      }
   }

    /**
     * Kind 10 accepts a value of any type, even null. Kinds 13, 14 and all other kinds cast the
     * value to the same type and call a different method on it, so a mismatched value throws
     * ClassCastException and null throws NullPointerException.
     */
    @Override
    public final void accept(Object value) {
      switch (this.kind) {
         case 10:
            // errors are ignored here
            break;
         case 13:
            ((com.monetization.ads.exo.drm.f_2.a_2)value).c();
            break;
         case 14:
            ((com.monetization.ads.exo.drm.f_2.a_2)value).b();
            break;
         default:
            ((com.monetization.ads.exo.drm.f_2.a_2)value).a();
      }
   }

}
