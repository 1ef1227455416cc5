// Stand-in for the Linphone SDK's codec entry: its MIME type and whether it is offered.
package org.linphone.core;

public class PayloadType {
    private final String mimeType;
    private boolean enabled;

    PayloadType(String mimeType, boolean enabled) {
        this.mimeType = mimeType;
        this.enabled = enabled;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean enabled() {
        return enabled;
    }

    public void enable(boolean enabled) {
        this.enabled = enabled;
    }
}
