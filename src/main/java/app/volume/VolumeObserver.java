/*
 * Watches all system settings. On each change it re-reads the stream volume through volumeCurve
 * and passes it to the ModeBoundController only when it differs from the last value sent.
 * register() starts the process: it records and pushes the current volume first, then subscribes,
 * so the listener always holds a starting value before any change arrives. lastVolume is the state
 * shared by register and onChange. The two constructors differ only in the mode they set, and
 * every method branches on that mode.
 */
package app.volume;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.google.gson.internal.e_2;

import app.shape.ModeBoundController;

public final class VolumeObserver extends ContentObserver {
    /**
     * Set to 0 by the four-argument constructor and to 1 by the five-argument one.
     */
    public final int mode;
    public final AudioManager audioManager;
    public final Context context;
    public final ModeBoundController listener;
    public float lastVolume;
    public final e_2 volumeCurve;

    public VolumeObserver(Handler handler, Context context, e_2 volumeCurve, ModeBoundController billingBanner) {
        super(handler);
        this.mode = 0;
        this.context = context;
        // "audio" is the Context.AUDIO_SERVICE name, so the service is cast to AudioManager.
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.volumeCurve = volumeCurve;
        this.listener = billingBanner;
    }

    // The trailing int only selects the second mode; its value is ignored.
    public VolumeObserver(Handler handler, Context context, e_2 volumeCurve, ModeBoundController billingBanner, int variant) {
        super(handler);
        this.mode = 1;
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService("audio");
        this.volumeCurve = volumeCurve;
        this.listener = billingBanner;
    }

    public final float readVolume() {
        switch (this.mode) {
            case 0:
                // Passes the current and maximum index of stream type 3
                // (AudioManager.STREAM_MUSIC) to volumeCurve and returns its result.
                return this.volumeCurve.a(this.audioManager.getStreamVolume(3), this.audioManager.getStreamMaxVolume(3));
            default:
                return this.volumeCurve.a(this.audioManager.getStreamVolume(3), this.audioManager.getStreamMaxVolume(3));
        }
    }

    public final void notifyListener() {
        switch (this.mode) {
            case 0:
                // Sends the cached value rather than re-reading, so callers must set lastVolume
                // first.
                this.listener.setVolume(this.lastVolume);
                return;
            default:
                this.listener.setVolume(this.lastVolume);
                return;
        }
    }

    public final void register() {
        switch (this.mode) {
            case 0:
                // The current value is read and pushed before registering, so the listener starts
                // in sync even if no setting ever changes.
                this.lastVolume = readVolume();
                notifyListener();
                // notifyForDescendants true makes any change under Settings.System call onChange,
                // not only changes to volume settings.
                this.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
                return;
            default:
                this.lastVolume = readVolume();
                notifyListener();
                this.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
                return;
        }
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        switch (this.mode) {
            case 0:
                super.onChange(selfChange);
                float nextVolume = readVolume();
                switch (this.mode) {
                    case 0:
                        // Because unrelated settings also trigger callbacks, this check drops
                        // those that leave the computed volume unchanged.
                        if (nextVolume == this.lastVolume) {
                            return;
                        }
                        break;
                    default:
                        if (nextVolume == this.lastVolume) {
                            return;
                        }
                        break;
                }
                // lastVolume is updated before notifying, because notifyListener sends the cached
                // field.
                this.lastVolume = nextVolume;
                notifyListener();
                return;
            default:
                super.onChange(selfChange);
                float nextVolume2 = readVolume();
                switch (this.mode) {
                    case 0:
                        if (nextVolume2 == this.lastVolume) {
                            return;
                        }
                        break;
                    default:
                        if (nextVolume2 == this.lastVolume) {
                            return;
                        }
                        break;
                }
                this.lastVolume = nextVolume2;
                notifyListener();
                return;
        }
    }
}
