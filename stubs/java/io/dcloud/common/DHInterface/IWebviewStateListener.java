// Stand-in for the DCloud mini-app SDK's IWebviewStateListener: the runtime reports the states of a
// web view to it (-1 created, handing over the IWebview; 1 loaded).
package io.dcloud.common.DHInterface;

public interface IWebviewStateListener {
    Object onCallBack(int type, Object args);
}
