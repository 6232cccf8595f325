/*
 * OkHttp interceptor that sends each request on, reads a copy of the response body and, if the
 * body describes an error, reports a didError event and throws a RestException instead of
 * returning the response. Parsing first tries the structured error envelope. If Gson throws, it
 * reads a plain JSON object with status and error fields instead. The HTTP status code is
 * consulted only on the fallback paths.
 */
package app.coroutine;

import apierrors.ApiError;
import apierrors.ApiErrorResponse;

import app.analytics.TrackerGroup;
import app.di.JsonConverter;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.soldetra.cryptotradingacademy.feature.network.RestException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okio.Buffer;

public final class ErrorInterceptor implements Interceptor {
   public final JsonConverter json;
   public final TrackerGroup errorReporter;

   public ErrorInterceptor(JsonConverter json, app.shop.ContentRepository networkChecker, TrackerGroup errorReporter) {
      super();
      this.json = json;
      this.errorReporter = errorReporter;
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) {
      try {
         Interceptor.Chain chain1 = chain;
         Response proceed = chain1.proceed(chain1.request());
         JsonConverter converter = this.json;
         String errorText = null;
         RestException error = null;
         ResponseBody body = proceed.body();
         parse: {
            if (body != null) {
               // Requesting Long.MAX_VALUE buffers the whole body. Reading from a clone leaves the
               // original buffer intact, so the returned response can still be read downstream.
               body.source().request(Long.MAX_VALUE);
               Buffer buffer = body.source().buffer().clone();
               Charset charset = StandardCharsets.UTF_8;
               // An empty body makes Gson return null, so no error is built and the response is
               // returned.
               String errorBody = buffer.readString(buffer.size(), charset);

               try {
                  ApiErrorResponse e = (ApiErrorResponse)((Gson)converter.value).fromJson(errorBody, ApiErrorResponse.class);
                  // An envelope without an error object leaves error null whatever the status
                  // code, so the response is returned.
                  if (e != null) {
                     ApiError apiError = e.getError();
                     if (apiError != null) {
                        error = new RestException(apiError.getCode(), apiError.getMessage());
                     }
                  }
               } catch (Exception parseFailure) {
                  // fall back to reading "status" and "error" from a plain JSON object
                  fallback: {
                     // A JSON value that is not an object gives a bare RestException, unless the
                     // status is a success. Unparseable text falls through to the default below.
                     JsonObject object;
                     try {
                        JsonElement el = (JsonElement)((Gson)converter.value).fromJson(errorBody, JsonElement.class);
                        if (!(el instanceof JsonObject)) {
                           error = proceed.isSuccessful() ? null : new RestException();
                           break parse;
                        }
                        object = el.getAsJsonObject();
                     } catch (Exception ignored) {
                        break fallback;
                     }
                     Map<String, JsonElement> members = object.asMap();
                     try {
                        Integer status;
                        // If the status or error field is absent, a bare RestException is built. A
                        // field of the wrong type throws and drops to the default after the block.
                        // Example: {"status":404,"error":"x"} gives RestException(404, "x").
                        if (members.containsKey("status")) {
                           status = ((JsonElement)members.get("status")).getAsInt();
                        } else {
                           status = null;
                        }
                        if (members.containsKey("error")) {
                           errorText = ((JsonElement)members.get("error")).getAsString();
                        }
                        error = status != null && errorText != null ? new RestException(status.intValue(), errorText)
                                : new RestException();
                        break parse;
                     } catch (Exception ignored) {
                     }
                  }
                  // Reached when the fallback cannot parse or read the object, so every parse
                  // failure of an error status still yields an exception.
                  error = proceed.isSuccessful() ? null : new RestException();
               }
            }
         }

         // The event carries the exception's status and error text, and is sent before the
         // exception reaches the caller of the chain.
         if (error != null) {
            this.errorReporter.trackEvent("didError", MapsKt.mapOf(new Pair[]{new Pair("name", error.status), new Pair("error", error.error)}));
            throw error;
         } else {
            return proceed;
         }
      } catch (Throwable undeclared) {
         // Passes every throwable through unchanged, including the IOException from proceed, since
         // intercept declares no checked exceptions.
         throw rethrow(undeclared);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
      // RuntimeException return type only lets callers write throw.
      throw (T) thrown;
   }
}
