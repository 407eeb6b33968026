/*
 * Stand-in for Firebase Cloud Messaging's service (firebase-messaging), a push service that is not rebuilt here.
 * A plain Service: the push connection never delivers anything by itself; a message or a new token reaches
 * onMessageReceived / onNewToken only when a caller hands it over.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
