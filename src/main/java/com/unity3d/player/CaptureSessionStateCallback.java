/*
 * Reports to the CameraController it holds whether a Camera2 capture session succeeded or failed
 * to configure; both handlers are native.
 */
package com.unity3d.player;

import android.hardware.camera2.CameraCaptureSession;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

final class CaptureSessionStateCallback extends CameraCaptureSession.StateCallback {
    final CameraController controller;

    static {
        androidoyunclub.registerNativesForClass(124, CaptureSessionStateCallback.class);
        Hidden0.special_clinit_124_30(CaptureSessionStateCallback.class);
    }

    CaptureSessionStateCallback(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final native void onConfigureFailed(CameraCaptureSession session);

    /**
     * Unlike onConfigureFailed, this override is not final.
     */
    @Override
    public native void onConfigured(CameraCaptureSession session);
}
