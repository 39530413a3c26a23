/*
 * Implements PlayerCallback for one UnityPlayerStopTask, kept in a final field; its single method
 * a() is native.
 */
package com.unity3d.player;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

final class VolumeCallbackAdapter implements PlayerCallback {
    final UnityPlayerStopTask task;

    static {
        androidoyunclub.registerNativesForClass(118, VolumeCallbackAdapter.class);
        Hidden0.special_clinit_118_20(VolumeCallbackAdapter.class);
    }

    VolumeCallbackAdapter(UnityPlayerStopTask task) {
        this.task = task;
    }

    public final native void a();
}
