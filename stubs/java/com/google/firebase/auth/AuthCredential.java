// Stand-in for com.google.firebase.auth.AuthCredential (Firebase is not rebuilt here):
// what FirebaseAuth.signInWithCredential takes.
package com.google.firebase.auth;

public abstract class AuthCredential {
}
