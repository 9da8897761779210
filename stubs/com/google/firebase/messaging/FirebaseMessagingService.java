// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain Service; messages are handed in by the caller.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Null here, so nothing can bind; the real service returns its own binder.
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
