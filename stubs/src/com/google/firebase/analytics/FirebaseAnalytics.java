package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for FirebaseAnalytics: logEvent writes the event to the log (tag "FirebaseAnalytics"). */
public class FirebaseAnalytics {
    public static FirebaseAnalytics instance;

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void a(String event, Bundle params) {
        Log.i("FirebaseAnalytics", event + " " + params);
    }
}
