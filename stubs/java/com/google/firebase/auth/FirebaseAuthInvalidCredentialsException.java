// Stand-in for com.google.firebase.auth.FirebaseAuthInvalidCredentialsException (Firebase is not rebuilt here).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
