// Stand-in for the Linphone SDK's core (VoIP/SIP engine, a native host library that is not here).
// No SIP traffic and no media: the calls the app makes are accepted and the listeners get, on the
// main thread, the states the app waits for. Registering an account reports Ok when its identity
// has a user and a domain, Failed when not; an outgoing call is answered (Connected); terminating a
// call reports End then Released. Incoming calls only come from a SIP peer, so none arrive here.
package org.linphone.core;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Core {
    private static final String STATIC_PICTURE = "StaticImage: Static picture";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CoreListenerStub> listeners = new CopyOnWriteArrayList<>();
    private final List<AuthInfo> authInfos = new ArrayList<>();
    private final List<Call> calls = new ArrayList<>();
    private final PayloadType[] videoPayloadTypes = {new PayloadType("VP8", true), new PayloadType("H264", true)};
    private ProxyConfig defaultProxyConfig;
    private boolean micEnabled = true;
    private Object videoWindow;
    private Object previewWindow;
    private String videoDevice;
    private VideoDefinition preferredVideoDefinition;

    Core(Context context) {
        this.context = context;
    }

    public void addListener(CoreListenerStub listener) {
        listeners.add(listener);
    }

    public void removeListener(CoreListenerStub listener) {
        listeners.remove(listener);
    }

    /**
     * The URL is ignored here, while in the Linphone SDK it names the XML-RPC server that the
     * account creator talks to.
     */
    public AccountCreator createAccountCreator(String xmlRpcUrl) {
        return new AccountCreator(this);
    }

    public void addAuthInfo(AuthInfo info) {
        if (!authInfos.contains(info)) authInfos.add(info);
    }

    AuthInfo findAuthInfo(String username, String domain) {
        for (AuthInfo info : authInfos) {
            if (equal(info.username, username) && equal(info.domain, domain)) return info;
        }
        return null;
    }

    public ProxyConfig getDefaultProxyConfig() {
        return defaultProxyConfig;
    }

    public void setDefaultProxyConfig(ProxyConfig config) {
        defaultProxyConfig = config;
        refreshRegisters();
    }

    public void refreshRegisters() {
        final ProxyConfig config = defaultProxyConfig;
        if (config == null) return;
        handler.post(() -> {
            boolean ok = config.identity != null && !empty(config.identity.username) && !empty(config.identity.domain);
            for (CoreListenerStub l : listeners) {
                l.onRegistrationStateChanged(this, config, ok ? RegistrationState.Ok : RegistrationState.Failed,
                        ok ? "Registration successful" : "No user or domain");
            }
        });
    }

    /** "sip:user@domain" or a bare user of the default account's domain; null when empty. */
    public Address interpretUrl(String url) {
        if (empty(url)) return null;
        String s = url.startsWith("sip:") ? url.substring(4) : url;
        int at = s.indexOf('@');
        if (at >= 0) return new Address(s.substring(0, at), s.substring(at + 1));
        String domain = defaultProxyConfig != null && defaultProxyConfig.identity != null
                ? defaultProxyConfig.identity.domain : null;
        return new Address(s, domain);
    }

    public CallParams createCallParams(Call call) {
        CallParams params = new CallParams();
        if (call != null && call.params != null) params.videoEnabled = call.params.videoEnabled;
        return params;
    }

    public Call inviteAddressWithParams(Address address, CallParams params) {
        Call call = new Call(this, address, params);
        calls.add(call);
        changeState(call, Call.State.Connected, "Connected");
        return call;
    }

    public Call inviteAddress(Address address) {
        return inviteAddressWithParams(address, createCallParams(null));
    }

    public Call getCurrentCall() {
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    public Call[] getCalls() {
        return calls.toArray(new Call[0]);
    }

    public int getCallsNb() {
        return calls.size();
    }

    public void stop() {
        terminateAllCalls();
    }

    public void terminateAllCalls() {
        for (Call call : getCalls()) endCall(call);
    }

    /**
     * This always reports false, and terminateConference does nothing; the Linphone SDK reports
     * and ends a conference that is actually running.
     */
    public boolean isInConference() {
        return false;
    }

    public void terminateConference() {
    }

    void endCall(Call call) {
        if (!calls.remove(call)) return;
        changeState(call, Call.State.End, "Call ended");
        changeState(call, Call.State.Released, "Call released");
    }

    void changeState(final Call call, final Call.State state, final String message) {
        handler.post(() -> {
            call.state = state;
            for (CoreListenerStub l : listeners) l.onCallStateChanged(this, call, state, message);
        });
    }

    public void enableMic(boolean enabled) {
        micEnabled = enabled;
    }

    public boolean micEnabled() {
        return micEnabled;
    }

    public void setNativeVideoWindowId(Object window) {
        videoWindow = window;
    }

    public void setNativePreviewWindowId(Object window) {
        previewWindow = window;
    }

    /** The platform's cameras, then the engine's static picture. */
    public String[] getVideoDevicesList() {
        List<String> devices = new ArrayList<>();
        CameraManager cameras = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            if (cameras != null) {
                for (String id : cameras.getCameraIdList()) devices.add("Android Camera2 " + id);
            }
        } catch (Exception e) {
            // no camera service: only the static picture
        }
        devices.add(STATIC_PICTURE);
        return devices.toArray(new String[0]);
    }

    public String getVideoDevice() {
        if (videoDevice == null) videoDevice = getVideoDevicesList()[0];
        return videoDevice;
    }

    public void setVideoDevice(String device) {
        videoDevice = device;
    }

    public PayloadType[] getVideoPayloadTypes() {
        return videoPayloadTypes;
    }

    public void setPreferredVideoDefinition(VideoDefinition definition) {
        preferredVideoDefinition = definition;
    }

    /** Nothing is collected here, so there is nothing to upload. */
    public void uploadLogCollection() {
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
