// Stand-in for com.google.firebase.auth.PhoneAuthProvider (Firebase is not rebuilt here).
// No SMS is sent: verifyPhoneNumber makes a verification id and a 6-digit code, writes the code
// to the log as the "SMS" (tag FirebaseStandIn) and reports onCodeSent on the main thread.
// lastCodeFor(phone) lets a test read the code.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class PhoneAuthProvider {

    private static final String TAG = "FirebaseStandIn";
    private static final Pattern VALID_NUMBER = Pattern.compile("\\+\\d{8,15}");
    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();
    private static final SecureRandom RANDOM = new SecureRandom();

    // verification id -> code issued for it; phone number -> last code sent to it
    private static final Map<String, String> codesById = new HashMap<>();
    private static final Map<String, String> lastCodeByPhone = new HashMap<>();

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public void verifyPhoneNumber(final String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (phoneNumber == null || !VALID_NUMBER.matcher(phoneNumber).matches()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                            "The format of the phone number provided is incorrect: " + phoneNumber));
                }
            });
            return;
        }
        final String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        synchronized (PhoneAuthProvider.class) {
            codesById.put(verificationId, code);
            lastCodeByPhone.put(phoneNumber, code);
        }
        Log.i(TAG, "SMS to " + phoneNumber + ": your verification code is " + code);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callbacks.onCodeSent(verificationId, new ForceResendingToken());
            }
        });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The last code "sent" to phoneNumber, or null if none was. */
    public static synchronized String lastCodeFor(String phoneNumber) {
        return lastCodeByPhone.get(phoneNumber);
    }

    static synchronized boolean matches(PhoneAuthCredential credential) {
        String issued = codesById.get(credential.verificationId);
        return issued != null && issued.equals(credential.smsCode);
    }

    public static abstract class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {

        ForceResendingToken() {
        }
    }
}
