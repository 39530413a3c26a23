/*
 * Runnable that captures thirteen start-up arguments as final fields for its native run. These are
 * two players, a name, an int mode and an int priority, six boolean flags (fullscreen, immersive,
 * visible, low latency, enabled, synchronous), a text and a Semaphore.
 */
package com.unity3d.player;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

import java.util.concurrent.Semaphore;

final class UnityPlayerStartTask implements Runnable {
    final UnityPlayer primaryPlayer;
    final UnityPlayer secondaryPlayer;
    final String name;
    final int mode;
    final boolean fullscreen;
    final boolean immersive;
    final boolean visible;
    final boolean lowLatency;
    final String text;
    final int priority;
    final boolean enabled;
    final boolean synchronous;
    /**
     * Supplied by the caller, who keeps its own reference. The task only stores it, and no permits
     * are taken or released in Java.
     */
    final Semaphore done;

    static {
        androidoyunclub.registerNativesForClass(113, UnityPlayerStartTask.class);
        Hidden0.special_clinit_113_20(UnityPlayerStartTask.class);
    }

    /**
     * Each argument goes to the field of the same meaning, with no validation, so null players or
     * strings pass through unchanged.
     */
    UnityPlayerStartTask(final UnityPlayer primaryPlayer, final UnityPlayer secondaryPlayer, final String name, final int mode, final boolean fullscreen, final boolean immersive, final boolean visible, final boolean lowLatency, final String text, final int priority, final boolean enabled, final boolean synchronous, final Semaphore done) {
        this.primaryPlayer = primaryPlayer;
        this.secondaryPlayer = secondaryPlayer;
        this.name = name;
        this.mode = mode;
        this.fullscreen = fullscreen;
        this.immersive = immersive;
        this.visible = visible;
        this.lowLatency = lowLatency;
        this.text = text;
        this.priority = priority;
        this.enabled = enabled;
        this.synchronous = synchronous;
        this.done = done;
    }

    @Override
    public final native void run();
}
