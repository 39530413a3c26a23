/*
 * Runnable pairing a UnityPlayer with one int. Both are final and copied in unchanged, so a
 * negative or zero value reaches the native run as given.
 */
package com.unity3d.player;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

final class UnityPlayerIntTask implements Runnable {
    final UnityPlayer player;
    final int value;

    static {
        androidoyunclub.registerNativesForClass(123, UnityPlayerIntTask.class);
        Hidden0.special_clinit_123_20(UnityPlayerIntTask.class);
    }

    UnityPlayerIntTask(UnityPlayer player, int value) {
        this.player = player;
        this.value = value;
    }

    @Override
    public final native void run();
}
