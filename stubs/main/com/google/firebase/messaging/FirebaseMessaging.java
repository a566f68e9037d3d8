// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging cannot
// run here): the push token is made locally, once per process, and deleteToken forgets it.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The device's push token, made here the first time it is asked for. */
    public synchronized Task<String> getToken() {
        if (token == null) token = "local-" + UUID.randomUUID();
        return Task.forResult(token);
    }

    public synchronized Task<Void> deleteToken() {
        token = null;
        return Task.forResult(null);
    }
}
