// A stand-in for Firebase Auth (com.google.firebase:firebase-auth), written from this app's callers:
// Firebase is not served on Maven Central, and there is no sign-in service here.
// FirebaseUser: a signed-in user; there is none here.
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
