// Stand-in for the DCloud mini-app SDK's IApp: a started web app, its root view and the listener of
// its states.
package io.dcloud.common.DHInterface;

public interface IApp {
    interface IAppStatusListener {
        void onStart();

        boolean onStop();

        void onPause(IApp app, IApp next);

        String onStoped(boolean stopped, String args);
    }

    IFrameView obtainWebAppRootView();

    void setIAppStatusListener(IAppStatusListener listener);
}
