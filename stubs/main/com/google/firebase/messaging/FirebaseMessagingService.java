// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging
// cannot run here): a plain service; messages and new tokens arrive by calling
// onMessageReceived / onNewToken (a test does it through Robolectric's service controller).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
