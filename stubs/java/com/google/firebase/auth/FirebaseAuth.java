// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase is not rebuilt here).
// Email accounts live in an in-memory table for the life of the process; phone credentials are
// checked against the codes PhoneAuthProvider issued. Results are real play-services Tasks.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    // email -> password
    private final Map<String, String> users = new HashMap<>();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /**
     * An unknown email fails here with the same exception as a wrong password, whereas Firebase
     * gives FirebaseAuthInvalidUserException.
     */
    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String stored = users.get(email);
        if (stored == null || !stored.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The email address or password is not valid."));
        }
        return Tasks.forResult(new AuthResult());
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || password == null || email.trim().isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("An email and a password are needed."));
        }
        // A taken email gives a plain FirebaseException here, not Firebase's
        // FirebaseAuthUserCollisionException.
        if (users.containsKey(email)) {
            return Tasks.forException(new FirebaseException("The email address is already in use by another account."));
        }
        users.put(email, password);
        return Tasks.forResult(new AuthResult());
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof PhoneAuthCredential && PhoneAuthProvider.matches((PhoneAuthCredential) credential)) {
            return Tasks.forResult(new AuthResult());
        }
        return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                "The sms verification code used to create the phone auth credential is invalid."));
    }
}
