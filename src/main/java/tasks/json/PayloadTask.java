/*
 * Turns a JSON payload into a string in the background. Then, on the main thread, it pushes that
 * string through AudioBridge to each device in the current AudioSession whose track id is in
 * sentIds and whose startTime is not after the task's timestamp. With mode 0 the payload is always
 * sent, and each matching device moves to state 3 unless it is already there. With any other mode
 * the payload is compared with the one last stored in the session task: an equal one sends
 * nothing, and a different one replaces it and sets matching devices to state 2. The CallbackTask
 * listener is notified last either way.
 */
package tasks.json;

import android.text.TextUtils;

import audiotrack.AudioTrackEntry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import audio.AudioBridge;
import audio.AudioSession;

import app.webview.AudioDevice;

import jsonutil.JsonUtils;

import org.json.JSONObject;

import app.sdk.SwitchedTask;

public final class PayloadTask extends BatchTask {
    /**
     * 0 selects the always-send path, and every other value selects the deduplicating path.
     */
    public final int mode;

    public PayloadTask(SwitchedTask sessionTask, HashSet sentIds, JSONObject payload, long timestamp, int mode) {
        super(sessionTask, sentIds, payload, timestamp);
        this.mode = mode;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        SwitchedTask session = this.session;
        JSONObject payload = this.payload;
        switch (this.mode) {
            default:
                switch (this.mode) {
                    default:
                        JSONObject last;
                        // Both kind cases read the same field, so session.kind doesn't change
                        // which payload is compared.
                        switch (session.kind) {
                            default:
                                last = (JSONObject) session.first;
                                break;
                            case 13:
                                last = (JSONObject) session.first;
                                break;
                        }
                        // An equal payload ends with null, which notifyResult treats as empty and
                        // sends to no device; session.first keeps the earlier payload.
                        if (JsonUtils.isSame(payload, last)) {
                            break;
                        }
                        switch (session.kind) {
                            default:
                                // Stored before returning so that the next task with an equal
                                // payload is suppressed.
                                session.first = payload;
                                break;
                            case 13:
                                session.first = payload;
                                break;
                        }
                        return payload.toString();
                    case 0:
                        return payload.toString();
                }
                break;
            case 0:
                switch (this.mode) {
                    default:
                        JSONObject last;
                        switch (session.kind) {
                            default:
                                last = (JSONObject) session.first;
                                break;
                            case 13:
                                last = (JSONObject) session.first;
                                break;
                        }
                        if (JsonUtils.isSame(payload, last)) {
                            break;
                        }
                        switch (session.kind) {
                            default:
                                session.first = payload;
                                break;
                            case 13:
                                session.first = payload;
                                break;
                        }
                        return payload.toString();
                    case 0:
                        // Mode 0 skips the comparison and leaves session.first untouched, so it
                        // has no effect on later deduplication.
                        return payload.toString();
                }
                break;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        // Both branches forward to notifyResult, which is what the inherited onPostExecute already
        // does.
        switch (this.mode) {
            default:
                notifyResult((String) result);
                return;
            case 0:
                notifyResult((String) result);
                return;
        }
    }

    @Override
    public final void notifyResult(String str) {
        AudioTrackEntry entry;
        AudioBridge bridge = AudioBridge.INSTANCE;
        HashSet sentIds = this.sentIds;
        long timestamp = this.timestamp;
        switch (this.mode) {
            default:
                // Null or an empty string, as produced for an unchanged payload, skips every
                // device, but the listener below is still notified.
                if (!TextUtils.isEmpty(str)) {
                    AudioSession audioSession = AudioSession.current;
                    if (audioSession != null) {
                        // Iterated through an unmodifiable view, so the loop can't add entries to
                        // or remove entries from the session's list.
                        Iterator it = Collections.unmodifiableCollection(audioSession.ads).iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            } else {
                                entry = (AudioTrackEntry) it.next();
                                if (sentIds.contains(entry.trackId)) {
                                    AudioDevice device = entry.device;
                                    // Devices that started after the payload's timestamp are left
                                    // alone: with timestamp 900 and startTime 1000 the device is
                                    // skipped, while 1000 against 1000 is sent.
                                    if (timestamp >= device.startTime) {
                                        // In this mode state becomes 2 on every send, whatever it
                                        // was before.
                                        device.state = 2;
                                        bridge.send(device.getId(), "setNativeViewHierarchy", str, device.nativeDevice);
                                    }
                                }

                            }
                        }
                    }
                }
                super.notifyResult(str);
                break;
            case 0:
                // No emptiness check here, because doInBackground always returns the payload
                // string in mode 0.
                AudioSession activeSession = AudioSession.current;
                if (activeSession != null) {
                    Iterator it2 = Collections.unmodifiableCollection(activeSession.ads).iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        } else {
                            entry = (AudioTrackEntry) it2.next();
                            if (sentIds.contains(entry.trackId)) {
                                AudioDevice device = entry.device;
                                // The state check sends the mode-0 payload to a device only once
                                // until its state changes; for example, after a non-zero-mode send
                                // sets it to 2, the next mode-0 send goes through again.
                                if (timestamp >= device.startTime && device.state != 3) {
                                    device.state = 3;
                                    bridge.send(device.getId(), "setNativeViewHierarchy", str, device.nativeDevice);
                                }
                            }

                        }
                    }
                }
                // Runs after the loop, so the listener is notified only once all devices have been
                // updated.
                super.notifyResult(str);
                break;
        }
    }
}
