// Stand-in for com.tbruyelle.rxpermissions3.RxPermissions of RxPermissions for RxJava 3 (not
// served), over the platform's permission state: asks for the permissions not yet granted
// (through RxPermissionsFragment) when the Observable is subscribed, on the main thread.
package com.tbruyelle.rxpermissions3;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Activity activity() {
        return activity != null ? activity : fragment.requireActivity();
    }

    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(activity(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits one Permission for all the given ones: granted when every one is granted, with the
     * rationale flag when a denied one may still be asked for again.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                // A permission that device policy has revoked is asked for here like any other
                // missing one, where RxPermissions answers it as denied without asking.
                if (!isGranted(permission)) {
                    missing.add(permission);
                }
            }
            // With no permissions given, this emits one granted result, where RxPermissions throws
            // IllegalArgumentException when asked for none.
            if (missing.isEmpty()) {
                emitter.onNext(combined(permissions, new String[0], new boolean[0]));
                emitter.onComplete();
                return;
            }
            requestFragment().request(missing.toArray(new String[0]), (asked, granted) -> {
                emitter.onNext(combined(permissions, asked, granted));
                emitter.onComplete();
            });
        });
    }

    private Permission combined(String[] permissions, String[] asked, boolean[] answers) {
        boolean granted = true;
        boolean rationale = false;
        for (String permission : permissions) {
            boolean ok = isGranted(permission);
            for (int i = 0; i < asked.length; i++) {
                if (asked[i].equals(permission)) {
                    ok = answers[i];
                }
            }
            if (!ok) {
                granted = false;
                rationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity(), permission);
            }
        }
        return new Permission(String.join(",", permissions), granted, rationale);
    }

    private RxPermissionsFragment requestFragment() {
        FragmentManager manager = activity != null
                ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        RxPermissionsFragment requests = (RxPermissionsFragment) manager.findFragmentByTag(TAG);
        if (requests == null) {
            requests = new RxPermissionsFragment();
            manager.beginTransaction().add(requests, TAG).commitNowAllowingStateLoss();
        }
        return requests;
    }
}
