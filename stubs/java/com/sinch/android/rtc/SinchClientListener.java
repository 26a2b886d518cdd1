// Stand-in for the Sinch SDK's client listener (the messaging service is not rebuilt here).
// Called on the main thread.
package com.sinch.android.rtc;

public interface SinchClientListener {

    void onClientStarted(SinchClient client);

    void onClientFailed(SinchClient client, SinchError error);
}
