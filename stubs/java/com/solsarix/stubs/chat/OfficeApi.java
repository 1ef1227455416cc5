/*
 * Part of the chat server stand-in's web API (ChatHttp): the paths of chat module, office (issue 11).
 */
package com.solsarix.stubs.chat;

import com.google.gson.JsonObject;

import java.util.Map;

class OfficeApi implements ChatHttp.Api {

    private final ChatHttp http;

    OfficeApi(ChatHttp http) {
        this.http = http;
    }

    @Override
    public JsonObject answer(ChatData.User me, String path, Map<String, String> form, Map<String, Object[]> parts) {
        switch (path) {
            default:
                return null;
        }
    }
}
