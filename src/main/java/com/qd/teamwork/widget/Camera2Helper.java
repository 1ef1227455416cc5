/*
 * Opens a camera and streams its preview into the given TextureView. init opens at once if the
 * view's surface exists and otherwise waits for the surface listener. openCamera picks a camera
 * and opens it asynchronously; onOpened stores the device and calls startPreview, which wraps the
 * texture in a Surface and starts a repeating preview request once the session is configured.
 * releaseCamera closes the session and then the device. It runs when the surface is destroyed,
 * when the camera disconnects or fails, or when the caller invokes it.
 */
package com.qd.teamwork.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;
import android.view.TextureView;

import java.util.Collections;

/**
 * Shows the front camera's preview in a TextureView (the own picture of a video call).
 */
public class Camera2Helper {
    private final Activity activity;
    private final TextureView textureView;
    /**
     * Set only in onOpened and cleared by releaseCamera; startPreview relies on it being non-null.
     */
    private CameraDevice cameraDevice;
    private CameraCaptureSession session;

    public Camera2Helper(Activity activity, TextureView textureView) {
        this.activity = activity;
        this.textureView = textureView;
    }

    public void init() {
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            // This listener replaces any listener already set on the view.
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    openCamera();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    releaseCamera();
                    // True lets the TextureView release the SurfaceTexture itself once the camera
                    // is closed.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    @SuppressLint("MissingPermission")
    private void openCamera() {
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = null;
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                // The first id is kept as a fallback and any front-facing id replaces it. With
                // several front cameras the last one listed wins; with none, the first camera is
                // used.
                if (cameraId == null || (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT)) {
                    cameraId = id;
                }
            }
            if (cameraId == null) {
                // An empty camera list leaves cameraId null, and nothing is opened.
                return;
            }
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    startPreview();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    // releaseCamera also drops the stored session and device references, so none
                    // is left behind.
                    releaseCamera();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    releaseCamera();
                }
            }, null);
        } catch (CameraAccessException | SecurityException e) {
            e.printStackTrace();
        }
    }

    private void startPreview() {
        try {
            // The texture's surface must exist here, which init ensures by opening only once it is
            // available.
            final Surface surface = new Surface(textureView.getSurfaceTexture());
            final CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            builder.addTarget(surface);
            cameraDevice.createCaptureSession(Collections.singletonList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession captureSession) {
                    // The session is kept so releaseCamera can close it; the request repeats until
                    // the session closes.
                    session = captureSession;
                    try {
                        session.setRepeatingRequest(builder.build(), null, null);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession captureSession) {
                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    public void releaseCamera() {
        if (session != null) {
            session.close();
            session = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }
}
