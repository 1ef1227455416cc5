// Stand-in for the DCloud mini-app SDK's ICore: the runtime's core handle and the listener of its
// life cycle, which the app implements.
package io.dcloud.common.DHInterface;

public interface ICore {
    interface ICoreStatusListener {
        void onCoreReady(ICore core);

        void onCoreInitEnd(ICore core);

        boolean onCoreStop();
    }
}
