// A stand-in for Firebase Remote Config (com.google.firebase:firebase-config), written from this app's
// callers: Firebase is not served on Maven Central, and there is no config server here.
// Fetching activates nothing (a successful Task with false), so each value is the library's default.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public boolean getBoolean(String key) {
        // The key is ignored and false is always returned. Firebase returns the activated remote
        // value, or an in-app default set for that key, first.
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }
}
