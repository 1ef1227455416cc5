package com.qd.teamwork.utils;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import com.eldanix.base.config.QDSDKConfig;
import com.eldanix.base.util.QDLog;
import com.qd.teamwork.R;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * The fingerprint check of the login and the fingerprint setting, on the platform's biometric
 * API: the biometric prompt from Android 9 on, a key of the Android key store and its cipher for
 * the fingerprint dialog before that. A success turns the fingerprint setting on.
 */
public class FingerprintUtils {
    private static final String KEY_NAME = "qd_fingerprint_key";
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static OnFingerResultListener listener;

    public interface OnFingerResultListener {
        void fingerResult(Boolean isSuccess);
    }

    public static void setListener(OnFingerResultListener resultListener) {
        listener = resultListener;
    }

    /**
     * True when the device has a fingerprint sensor with a fingerprint enrolled.
     */
    public static boolean isSupportFingerprint(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BiometricManager manager = context.getSystemService(BiometricManager.class);
            return manager != null && manager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
        }
        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    /**
     * Shows the platform's biometric prompt; the listener hears whether the finger matched.
     */
    public static void showBiometricPrompt(Context context) {
        BiometricPrompt prompt = new BiometricPrompt.Builder(context)
                .setTitle(context.getString(R.string.fingerprint_identification))
                .setNegativeButton(context.getString(R.string.str_cancel), context.getMainExecutor(), (dialog, which) -> {
                    report(false);
                })
                .build();
        prompt.authenticate(new CancellationSignal(), context.getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                QDSDKConfig.getInstance().setConfigFingerprint(true);
                report(true);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                report(false);
            }
        });
    }

    private static void report(boolean success) {
        if (listener != null) {
            listener.fingerResult(success);
        }
    }

    /**
     * Makes the key, usable only after a fingerprint check, that the dialog's cipher uses.
     */
    public static void initKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
            generator.init(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            generator.generateKey();
        } catch (Exception e) {
            QDLog.e("FingerprintUtils", "initKey " + e);
        }
    }

    /**
     * The cipher over the key of initKey, or null when the key store has none.
     */
    public static Cipher initCipher() {
        try {
            KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher;
        } catch (Exception e) {
            QDLog.e("FingerprintUtils", "initCipher " + e);
            return null;
        }
    }
}
