/*
 * Part of the chat server stand-in's web API (ChatHttp): the paths of chat module, people (issue 10).
 */
package com.solsarix.stubs.chat;

import com.google.gson.JsonObject;

import java.util.Map;

class PeopleApi implements ChatHttp.Api {

    private final ChatHttp http;

    PeopleApi(ChatHttp http) {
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
