/*
 * Part of the chat server stand-in's web API (ChatHttp): the paths of chat module, conversations (issue 9).
 */
package com.solsarix.stubs.chat;

import com.google.gson.JsonObject;

import java.util.Map;

class ConversationApi implements ChatHttp.Api {

    private final ChatHttp http;

    ConversationApi(ChatHttp http) {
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
