/*
 * Receives Camera2 device lifecycle events for one CameraController: opened, disconnected, error
 * with an int code, and closed. Each handler is native and linked at class load.
 */
package com.unity3d.player;

import android.hardware.camera2.CameraDevice;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

final class CameraDeviceStateCallback extends CameraDevice.StateCallback {
    /**
     * Final and set once, so every event that reaches this callback goes to the same controller.
     */
    final CameraController controller;

    static {
        androidoyunclub.registerNativesForClass(126, CameraDeviceStateCallback.class);
        Hidden0.special_clinit_126_50(CameraDeviceStateCallback.class);
    }

    CameraDeviceStateCallback(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final native void onClosed(CameraDevice camera);

    @Override
    public final native void onDisconnected(CameraDevice camera);

    @Override
    public final native void onError(CameraDevice camera, int error);

    @Override
    public final native void onOpened(CameraDevice camera);
}
