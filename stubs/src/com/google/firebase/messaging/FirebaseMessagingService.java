package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import d.d.d.n.c_2;

/** Stand-in for Firebase's FirebaseMessagingService: the push host calls onMessageReceived. */
public class FirebaseMessagingService extends Service {
    public void onMessageReceived(c_2 message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
