/*
 * Runnable pairing a UnityPlayer with a String message. The string is stored as given, null
 * included, and the native run consumes it later on whatever thread executes the task.
 */
package com.unity3d.player;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

final class UnityPlayerMessageTask implements Runnable {
    final UnityPlayer player;
    final String message;

    static {
        androidoyunclub.registerNativesForClass(121, UnityPlayerMessageTask.class);
        Hidden0.special_clinit_121_20(UnityPlayerMessageTask.class);
    }

    UnityPlayerMessageTask(UnityPlayer player, String message) {
        this.player = player;
        this.message = message;
    }

    @Override
    public final native void run();
}
