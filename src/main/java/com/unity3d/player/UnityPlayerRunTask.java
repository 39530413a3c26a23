/*
 * Runnable holding only a UnityPlayer in a final field; all of its behaviour lies in the native
 * run.
 */
package com.unity3d.player;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

final class UnityPlayerRunTask implements Runnable {
    final UnityPlayer player;

    static {
        androidoyunclub.registerNativesForClass(115, UnityPlayerRunTask.class);
        Hidden0.special_clinit_115_20(UnityPlayerRunTask.class);
    }

    UnityPlayerRunTask(UnityPlayer player) {
        this.player = player;
    }

    @Override
    public final native void run();
}
