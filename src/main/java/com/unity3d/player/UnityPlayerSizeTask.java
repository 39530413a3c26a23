/*
 * Runnable carrying a UnityPlayer with an int width and height. All three are final and copied
 * without range checks, so zero or negative sizes pass through to the native run.
 */
package com.unity3d.player;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

final class UnityPlayerSizeTask implements Runnable {
    final UnityPlayer player;
    final int width;
    final int height;

    static {
        androidoyunclub.registerNativesForClass(127, UnityPlayerSizeTask.class);
        Hidden0.special_clinit_127_20(UnityPlayerSizeTask.class);
    }

    UnityPlayerSizeTask(UnityPlayer player, int width, int height) {
        this.player = player;
        this.width = width;
        this.height = height;
    }

    @Override
    public final native void run();
}
