/*
 * Listener that a SurfaceTexture calls each time a new frame is ready. It keeps the
 * CameraController that created it, and its native handler receives the texture that produced the
 * frame.
 */
package com.unity3d.player;

import android.graphics.SurfaceTexture;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    final CameraController controller;

    static {
        androidoyunclub.registerNativesForClass(130, FrameAvailableListener.class);
        Hidden0.special_clinit_130_20(FrameAvailableListener.class);
    }

    FrameAvailableListener(final CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final native void onFrameAvailable(SurfaceTexture surfaceTexture);
}
