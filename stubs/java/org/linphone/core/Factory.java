// Stand-in for the Linphone SDK's factory: makes the core (see Core: no SIP traffic, no media) and
// the objects it takes. Log collection and debug mode are switches that are kept.
package org.linphone.core;

import android.content.Context;

public class Factory {
    private static final Factory INSTANCE = new Factory();

    private LogCollectionState logCollection;
    private boolean debugMode;
    private String debugTag;

    public static Factory instance() {
        return INSTANCE;
    }

    /** The two configuration files are the engine's; none is read here. */
    public Core createCore(String configPath, String factoryConfigPath, Context context) {
        return new Core(context);
    }

    public VideoDefinition createVideoDefinitionFromName(String name) {
        return new VideoDefinition(name);
    }

    public void enableLogCollection(LogCollectionState state) {
        logCollection = state;
    }

    public void setDebugMode(boolean enabled, String tag) {
        debugMode = enabled;
        debugTag = tag;
    }
}
