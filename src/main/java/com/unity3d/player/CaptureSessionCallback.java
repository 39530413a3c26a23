/*
 * Per-capture listener for a Camera2 session, tied to one CameraController. The framework calls it
 * when a capture completes with a TotalCaptureResult, when a capture fails with a CaptureFailure,
 * and when a sequence of captures ends, either aborted or completed up to a given frame number.
 * All four handlers are native.
 */
package com.unity3d.player;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

final class CaptureSessionCallback extends CameraCaptureSession.CaptureCallback {
    /**
     * Filled by the CameraController constructor, which passes itself.
     */
    final CameraController controller;

    static {
        androidoyunclub.registerNativesForClass(122, CaptureSessionCallback.class);
        Hidden0.special_clinit_122_50(CaptureSessionCallback.class);
    }

    CaptureSessionCallback(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public final native void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result);

    @Override
    public final native void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure);

    @Override
    public final native void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId);

    @Override
    public final native void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber);
}
