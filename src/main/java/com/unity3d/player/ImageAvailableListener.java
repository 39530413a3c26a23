/*
 * Listener that an ImageReader calls when a new image can be acquired. It keeps the
 * CameraController whose constructor built it and handles the event in native code.
 */
package com.unity3d.player;

import android.media.ImageReader;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

final class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    final CameraController controller;

    static {
        androidoyunclub.registerNativesForClass(128, ImageAvailableListener.class);
        Hidden0.special_clinit_128_20(ImageAvailableListener.class);
    }

    ImageAvailableListener(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final native void onImageAvailable(ImageReader imageReader);
}
