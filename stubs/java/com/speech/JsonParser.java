// Stand-in for the iFlytek speech demo's helper com.speech.JsonParser, which the app calls and the
// tree lacks: reads the recognized text out of a dictation result of the iFlytek SDK
// ({"ws":[{"cw":[{"w":word}]}, ...]}), one word from each segment, in order.
package com.speech;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    /** The words of the result joined; "" when it isn't such a result. */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONArray segments = new JSONObject(json).getJSONArray("ws");
            for (int i = 0; i < segments.length(); i++) {
                JSONArray candidates = segments.getJSONObject(i).getJSONArray("cw");
                text.append(candidates.getJSONObject(0).getString("w"));
            }
        } catch (JSONException e) {
            return "";
        }
        return text.toString();
    }
}
