package com.solsarix.szfjzxy.ui.hbuilder;

/**
 * A plain stand-in for the app side of the embedded web app's native plugin. The DCloud web-app
 * runtime is not part of this build, so no page is there to be told of the chat's unread count.
 */
public class PluginBridge {

    private static final PluginBridge instance = new PluginBridge();

    private PluginBridge() {
    }

    public static PluginBridge getInstance() {
        return instance;
    }

    /**
     * Tells the web app's pages that the chat's unread count changed.
     */
    public void updateUnreadCountResult() {
    }
}
