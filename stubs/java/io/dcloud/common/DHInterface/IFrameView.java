// Stand-in for the DCloud mini-app SDK's frame of a web app or web view: the view that holds it.
package io.dcloud.common.DHInterface;

import android.view.View;

public interface IFrameView {
    View obtainMainView();
}
