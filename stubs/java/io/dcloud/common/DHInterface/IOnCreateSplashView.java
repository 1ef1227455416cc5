// Stand-in for the DCloud mini-app SDK's IOnCreateSplashView: the app's splash while a web app
// starts.
package io.dcloud.common.DHInterface;

import android.content.Context;

public interface IOnCreateSplashView {
    Object onCreateSplash(Context context);

    void onCloseSplash();
}
