/*
 * OkHttp interceptor that adds client headers to every outgoing request: time zone offset,
 * language from stored preferences, app version, platform and SDK level. Unless the URL contains
 * one of the listed endpoint names, it also attaches an Authorization header, whose token is
 * chosen by the provider's mode.
 */
package app.coroutine;

import android.os.Build;

import app.cfd.CfdTokenSource;
import auth.TokenProvider;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.analytics2.PreferencesContainer;


public final class AuthInterceptor implements Interceptor {
   public final PreferencesContainer tokenStore;

   public final TokenProvider authMode;

   // Requests to these endpoints are sent without an Authorization header.
   public static final List noAuthEndpoints = CollectionsKt.listOf(
           new String[]{"createAnonymous", "resetPassword"}
   );

   public AuthInterceptor(PreferencesContainer tokenStore, TokenProvider authMode) {
      this.tokenStore = tokenStore;
      this.authMode = authMode;
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Interceptor.Chain realChain = chain;
      Request request = realChain.request();
      Request.Builder builder = request.newBuilder();
      // The raw offset excludes daylight saving. For example, 19800000 ms becomes 330 minutes,
      // giving hours 5 and minutes 30; the absolute values keep the sign out of both parts.
      int timeZoneNumeric = (new GregorianCalendar()).getTimeZone().getRawOffset();
      long offsetMinutes = TimeUnit.MINUTES.convert((long)timeZoneNumeric, TimeUnit.MILLISECONDS);
      long minutesPerHour = 60;
      long hours = Math.abs(offsetMinutes / minutesPerHour);
      long minutes = Math.abs(offsetMinutes % minutesPerHour);

      String offset;
      // The sign comes from the raw offset, so -18000000 ms formats as -05:00. An offset of
      // exactly zero takes the else branch and gives -00:00.
      if (timeZoneNumeric > 0) {
         Locale locale = Locale.ENGLISH;
         Object[] object = new Object[2];
         object[0] = hours;
         object[1] = minutes;
         offset = String.format(locale, "+%02d:%02d", object);
      } else {
         Locale locale = Locale.ENGLISH;
         Object[] values = new Object[]{hours, minutes};
         offset = String.format(locale, "-%02d:%02d", values);
      }

      builder.header("timezone", offset);
      builder.header("Accept-Language", this.tokenStore.getPreferences().language);
      builder.header("appVersion", "1.3.7 (80)");
      builder.header("platform", "ANDROID");
      int version = Build.VERSION.SDK_INT;
      builder.header("osVersion", String.valueOf(version));
      Iterable endpoints = (Iterable)noAuthEndpoints;
      // An empty list skips the scan. A match is a case-sensitive substring test on the full URL,
      // so a query string containing an endpoint name also skips the token.
      if (!(endpoints instanceof Collection) || !((Collection)endpoints).isEmpty()) {
         Iterator iterator = endpoints.iterator();

         while(iterator.hasNext()) {
            String endpoint = (String)iterator.next();
            if (StringsKt.contains(request.url().toString(), endpoint, false)) {
               return realChain.proceed(builder.build());
            }
         }
      }

      // Assumes the provider is a CfdTokenSource; any other TokenProvider throws
      // ClassCastException here. Mode 0 reads the REST token and every other mode reads the
      // tournament token.
      CfdTokenSource tokenSource = (CfdTokenSource)this.authMode;
      PreferencesContainer store = tokenSource.credentials;
      String token;
      switch (tokenSource.mode) {
         case 0:
            token = store.getPreferences().restToken;
            break;
         default:
            token = store.getPreferences().tournamentAuthToken;
            break;
      }

      // A missing token sends the request without Authorization rather than failing.
      if (token != null) {
         builder.header("Authorization", token);
      }

      return realChain.proceed(builder.build());
   }
}
