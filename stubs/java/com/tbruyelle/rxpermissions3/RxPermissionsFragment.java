// Part of the RxPermissions stand-in (RxJava 3 version, not served): a fragment without a view
// that asks the platform for permissions and hands each answer to the request that waits for it.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class RxPermissionsFragment extends Fragment {
    interface Answer {
        void onAnswer(String[] permissions, boolean[] granted);
    }

    private final Map<Integer, Answer> waiting = new HashMap<>();
    private int nextCode = 42;

    void request(String[] permissions, Answer answer) {
        int code = nextCode++ & 0xff;
        waiting.put(code, answer);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        Answer answer = waiting.remove(requestCode);
        if (answer == null) {
            return;
        }
        boolean[] granted = new boolean[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            // An interrupted request comes back without results: nothing was granted.
            granted[i] = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
        }
        answer.onAnswer(permissions, granted);
    }
}
