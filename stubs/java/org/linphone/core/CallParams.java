// Stand-in for the Linphone SDK's call parameters: whether the call carries video.
package org.linphone.core;

public class CallParams {
    boolean videoEnabled;

    CallParams() {
    }

    public void enableVideo(boolean enabled) {
        videoEnabled = enabled;
    }
}
