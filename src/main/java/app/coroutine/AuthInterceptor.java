package app.coroutine;

import android.os.Build;

import app.cfd.CfdTokenSource;
import auth.TokenProvider;

import formatting.LazyFactory;

import http.HttpChain;
import http.HttpInterceptor;
import http.HttpRequest;
import http.HttpRequestBuilder;
import http.HttpResponse;

import httpchain.InterceptorChain;

import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.analytics2.PreferencesContainer;

import strings.StringSearch;

import support.KotlinIntrinsics;

/**
 * Adds locale, version and timezone headers to every request, and an Authorization token except
 * for no-auth endpoints.
 */
public final class AuthInterceptor implements HttpInterceptor {
   public final PreferencesContainer tokenStore;

   public final TokenProvider authMode;

   // Requests to these endpoints are sent without an Authorization header.
   public static final List noAuthEndpoints = KotlinIntrinsics.listOf(
           new String[]{"createAnonymous", "resetPassword"}
   );

   public AuthInterceptor(PreferencesContainer tokenStore, TokenProvider authMode) {
      this.tokenStore = tokenStore;
      this.authMode = authMode;
   }

   @Override
   public final HttpResponse intercept(HttpChain chain) {
      InterceptorChain realChain = (InterceptorChain)chain;
      HttpRequest request = realChain.request;
      HttpRequestBuilder builder = request.newBuilder();
      // The raw offset ignores daylight saving. For example, UTC+05:30 gives 19800000 ms and 330
      // minutes, which is 5 hours and 30 minutes.
      int timeZoneNumeric = (new GregorianCalendar()).getTimeZone().getRawOffset();
      long offsetMinutes = TimeUnit.MINUTES.convert((long)timeZoneNumeric, TimeUnit.MILLISECONDS);
      long minutesPerHour = 60;
      long hours = Math.abs(offsetMinutes / minutesPerHour);
      long minutes = Math.abs(offsetMinutes % minutesPerHour);

      String offset;
      // A zero offset takes the minus branch, giving "-00:00". For -210 minutes, the absolute
      // parts give "-03:30".
      if (timeZoneNumeric > 0) {
         Locale locale = Locale.ENGLISH;
         Object[] object = new Object[2];
         object[0] = hours;
         object[1] = minutes;
         offset = LazyFactory.format(object, 2, locale, "+%02d:%02d", "format(locale, this, *args)");
      } else {
         Locale locale = Locale.ENGLISH;
         Object[] values = new Object[]{hours, minutes};
         offset = LazyFactory.format(values, 2, locale, "-%02d:%02d", "format(locale, this, *args)");
      }

      builder.header("timezone", offset);
      builder.header("Accept-Language", this.tokenStore.getPreferences().language);
      builder.header("appVersion", "1.3.7 (80)");
      builder.header("platform", "ANDROID");
      int version = Build.VERSION.SDK_INT;
      builder.header("osVersion", String.valueOf(version));
      // Common headers are already set here, so no-auth requests still carry them.
      Iterable endpoints = (Iterable)noAuthEndpoints;
      if (!(endpoints instanceof Collection) || !((Collection)endpoints).isEmpty()) {
         Iterator iterator = endpoints.iterator();

         while(iterator.hasNext()) {
            String endpoint = (String)iterator.next();
            if (StringSearch.matches(request.url.text, endpoint, false)) {
               return realChain.proceed(builder.build());
            }
         }
      }

      CfdTokenSource tokenSource = (CfdTokenSource)this.authMode;
      PreferencesContainer store = tokenSource.store;
      String token;
      // Kind 0 sends the access token; any other kind sends the refresh token.
      switch (tokenSource.kind) {
         case 0:
            token = store.getPreferences().accessToken;
            break;
         default:
            token = store.getPreferences().refreshToken;
            break;
      }

      // With no stored token, the request is sent without Authorization instead of failing.
      if (token != null) {
         builder.header("Authorization", token);
      }

      return realChain.proceed(builder.build());
   }
}
