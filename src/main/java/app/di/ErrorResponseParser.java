package app.di;

import com.google.gson.Gson;

/**
 * The Gson that ErrorInterceptor reads error answers with.
 */
public final class ErrorResponseParser extends JsonConverter<Gson> {
    public ErrorResponseParser(Gson gson) {
        super(gson);
    }
}
