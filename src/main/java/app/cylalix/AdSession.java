/*
 * An abstract session type with start, view registration and finish hooks. createSession throws
 * IllegalStateException until the shared activation flag reports activated, and otherwise returns
 * a new VideoTrackEntry built from its two arguments.
 */
package app.cylalix;

import app.credentials.CredentialRequest;

import android.view.View;

import app.defaults.SharedInstances2;

public abstract class AdSession {
    public static VideoTrackEntry createSession(CredentialRequest partner, com.google.android.material.datepicker.c_2 creativeType) {
        if (!SharedInstances2.one.isActivated()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        return new VideoTrackEntry(partner, creativeType);
    }

    public abstract void finish();

    public abstract void registerAdView(View view);

    public abstract void start();
}
