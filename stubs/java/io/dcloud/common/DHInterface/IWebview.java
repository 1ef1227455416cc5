// Stand-in for the DCloud mini-app SDK's IWebview: one web view of the runtime, its app, its frame
// and the platform WebView inside.
package io.dcloud.common.DHInterface;

import android.view.View;
import android.webkit.WebView;

public interface IWebview {
    IApp obtainApp();

    IFrameView obtainFrameView();

    WebView obtainWebview();

    void onRootViewGlobalLayout(View rootView);
}
