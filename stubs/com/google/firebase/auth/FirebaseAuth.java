// A stand-in for Firebase Auth (com.google.firebase:firebase-auth), written from this app's callers:
// Firebase is not served on Maven Central, and there is no sign-in service here.
// FirebaseAuth: signing in fails (a failed Task) and there is no current user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public Task<AuthResult> signInAnonymously() {
        // Here this always returns a failed task. Firebase would sign in with a new or existing
        // anonymous user.
        return Tasks.forException(new FirebaseException("No sign-in service here."));
    }

    public FirebaseUser getCurrentUser() {
        return null;
    }
}
