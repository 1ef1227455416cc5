package com.solsarix.stubs.backend;

import com.google.gson.JsonArray;

/**
 * What the stand-in backend holds now, for the tests that check what a job stored.
 */
public final class BackendRecords {

    private BackendRecords() {
    }

    public static JsonArray of(BackendServer server, String kind) {
        return server.kind(kind);
    }
}
