/*
 * Runnable carrying a UnityPlayer and one boolean. Both are final, so whichever thread executes
 * run sees the values exactly as they were when the task was made.
 */
package com.unity3d.player;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

final class UnityPlayerBoolTask implements Runnable {
    final UnityPlayer player;
    final boolean enabled;

    static {
        androidoyunclub.registerNativesForClass(125, UnityPlayerBoolTask.class);
        Hidden0.special_clinit_125_20(UnityPlayerBoolTask.class);
    }

    UnityPlayerBoolTask(UnityPlayer player, boolean enabled) {
        this.player = player;
        this.enabled = enabled;
    }

    @Override
    public final native void run();
}
