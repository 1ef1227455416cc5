// Stand-in for the DCloud mini-app SDK's application class, which the app's Application extends.
// The mini-app runtime is a host program that is not here: this is a plain Application.
package io.dcloud.application;

import android.app.Application;

public class DCloudApplication extends Application {
}
