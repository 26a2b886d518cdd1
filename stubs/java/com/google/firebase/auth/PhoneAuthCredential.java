// Stand-in for com.google.firebase.auth.PhoneAuthCredential (Firebase is not rebuilt here):
// a verification id and the SMS code the user typed.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {

    final String verificationId;
    final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }
}
