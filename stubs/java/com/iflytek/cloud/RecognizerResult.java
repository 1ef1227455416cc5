// Stand-in for the iFlytek speech SDK's recognition result: the result text in the format the
// recognizer was asked for (json or plain).
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
