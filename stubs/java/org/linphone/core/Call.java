// Stand-in for the Linphone SDK's call. No media runs here: accepting connects the call, and
// terminating ends and releases it; the core's listeners get each state.
package org.linphone.core;

public class Call {
    public enum State {
        IncomingReceived, Connected, End, Released
    }

    private final Core core;
    final Address remote;
    CallParams params;
    State state;

    Call(Core core, Address remote, CallParams params) {
        this.core = core;
        this.remote = remote;
        this.params = params;
    }

    public void acceptWithParams(CallParams params) {
        this.params = params;
        core.changeState(this, State.Connected, "Connected");
    }

    public void update(CallParams params) {
        if (params != null) this.params = params;
    }

    public void terminate() {
        core.endCall(this);
    }
}
