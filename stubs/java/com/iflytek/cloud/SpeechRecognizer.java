// Stand-in for the iFlytek speech SDK's recognizer. The speech service and the microphone engine are
// not here, so what is "heard" is a setting: the text under key "iflytek.spoken_text" of the
// SharedPreferences file "stubs". startListening reports the begin of speech; stopListening reports
// the end of speech and then that text as the final result (as JSON {"sn":n,"ls":true,"ws":[{"cw":
// [{"w":text}]}]}, or as the text itself when the result type is "plain"), or an error when the
// setting is empty; cancel ends the session with no report. Reports come on the main thread. The
// recognizer's set-up succeeds once SpeechUtility.createUtility has run.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    static final String SETTINGS = "stubs";
    static final String SPOKEN_TEXT = "iflytek.spoken_text";
    private static final int ERROR_NOT_SET_UP = -1;
    private static final int ERROR_NO_SPEECH = -2;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private RecognizerListener listener;
    private boolean listening;
    private int sn;

    private SpeechRecognizer(Context context) {
        this.context = context;
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final int code = SpeechUtility.isCreated() ? ErrorCode.SUCCESS : ERROR_NOT_SET_UP;
        SpeechRecognizer recognizer = new SpeechRecognizer(app);
        if (listener != null) recognizer.handler.post(() -> listener.onInit(code));
        return recognizer;
    }

    /** PARAMS with null clears every parameter; another name with null removes that one. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) params.clear();
        else if (value == null) params.remove(key);
        else params.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startListening(final RecognizerListener l) {
        listener = l;
        listening = true;
        handler.post(() -> {
            if (listener == l) l.onBeginOfSpeech();
        });
        return ErrorCode.SUCCESS;
    }

    public void stopListening() {
        if (!listening) return;
        listening = false;
        final RecognizerListener l = listener;
        final String text = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getString(SPOKEN_TEXT, "");
        handler.post(() -> {
            if (listener != l) return;
            l.onEndOfSpeech();
            if (text == null || text.isEmpty()) {
                l.onError(new SpeechError(ERROR_NO_SPEECH, "no speech was heard"));
            } else {
                l.onResult(new RecognizerResult(result(text)), true);
            }
        });
    }

    public void cancel() {
        listening = false;
        listener = null;
    }

    public boolean destroy() {
        cancel();
        return true;
    }

    public boolean isListening() {
        return listening;
    }

    private String result(String text) {
        if ("plain".equals(params.get(SpeechConstant.RESULT_TYPE))) return text;
        try {
            JSONObject word = new JSONObject().put("w", text);
            JSONObject segment = new JSONObject().put("cw", new JSONArray().put(word));
            return new JSONObject().put("sn", ++sn).put("ls", true).put("ws", new JSONArray().put(segment)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
