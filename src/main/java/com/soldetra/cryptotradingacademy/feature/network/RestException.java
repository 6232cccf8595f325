package com.soldetra.cryptotradingacademy.feature.network;

import java.io.IOException;

/**
 * An error the server answered with: status is its error code and error its text, which is also the
 * message. The no-argument form stands for an answer that could not be read; its code -666 makes the
 * screens show their generic error text. It is an IOException, so OkHttp hands it from the
 * interceptor to the caller (Retrofit) as the call's failure.
 */
public final class RestException extends IOException {
    public final int status;
    public final String error;
    // The same value as status, under the name the error dialogs read.
    public final int code;

    public RestException(int status, String error) {
        super(error);
        this.status = status;
        this.error = error;
        this.code = status;
    }

    public RestException() {
        this(-666, null);
    }
}
