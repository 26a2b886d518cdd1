// Stand-in for the Sinch SDK's com.sinch.android.rtc.SinchError (the messaging service is not
// rebuilt here): why a client could not start or a message could not be sent.
package com.sinch.android.rtc;

public class SinchError {

    private final String message;

    public SinchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
