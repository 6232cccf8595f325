// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging): getToken gives
// this installation's registration token at once (one token per process).
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private final String token = "standin-fcm-" + UUID.randomUUID().toString().replace("-", "");

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        System.out.println("[stand-in FCM] token " + token);
        return Tasks.forResult(token);
    }
}
