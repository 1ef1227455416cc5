package com.solsarix.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * What the stand-in backend holds now, for the tests that check what a job stored.
 */
public final class BackendRecords {

    private BackendRecords() {
    }

    public static JsonArray of(BackendServer server, String kind) {
        return server.kind(kind);
    }

    /** The records of a kind whose field has the value (all of the kind when field is null). */
    public static List<JsonObject> where(BackendServer server, String kind, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.kind(kind)) {
            if (field == null || value.equals(BackendServer.str(e.getAsJsonObject(), field))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }
}
