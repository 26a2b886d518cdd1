// Stand-in for com.google.firebase.auth.AuthResult (Firebase is not rebuilt here):
// the result of a successful sign-in, naming who signed in (an email or a phone number).
package com.google.firebase.auth;

public class AuthResult {

    private final String signedInAs;

    AuthResult(String signedInAs) {
        this.signedInAs = signedInAs;
    }

    public String getSignedInAs() {
        return signedInAs;
    }
}
