// Stand-in for com.google.firebase.auth.AuthResult (Firebase is not rebuilt here):
// the result of a successful sign-in.
package com.google.firebase.auth;

public class AuthResult {

    AuthResult() {
    }
}
