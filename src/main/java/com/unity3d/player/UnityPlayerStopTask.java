/*
 * Runnable that holds two UnityPlayer references and a Semaphore supplied by its creator, plus two
 * mutable flags. Its run is native.
 */
package com.unity3d.player;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

import java.util.concurrent.Semaphore;

final class UnityPlayerStopTask implements Runnable {
    final UnityPlayer unityPlayer;
    final Semaphore semaphore;
    final UnityPlayer targetPlayer;
    /**
     * focused and ready are the only non-final fields. Both start false, and because they are
     * package-private, code in this package holding the task can change them afterwards.
     */
    boolean focused;
    boolean ready;

    static {
        androidoyunclub.registerNativesForClass(119, UnityPlayerStopTask.class);
        Hidden0.special_clinit_119_20(UnityPlayerStopTask.class);
    }

    UnityPlayerStopTask(final UnityPlayer unityPlayer, final Semaphore semaphore, final UnityPlayer targetPlayer) {
        this.unityPlayer = unityPlayer;
        this.semaphore = semaphore;
        this.targetPlayer = targetPlayer;
        this.focused = false;
        this.ready = false;
    }

    @Override
    public final native void run();
}
