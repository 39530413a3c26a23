/*
 * UnityPlayerAction subclass carrying one final boolean with its player, which is passed to the
 * superclass and also kept here. The native a() override acts on them.
 */
package com.unity3d.player;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

final class UnityPlayerFlagTask extends UnityPlayerAction {
    final UnityPlayer player;
    final boolean enabled;

    static {
        androidoyunclub.registerNativesForClass(137, UnityPlayerFlagTask.class);
        Hidden0.special_clinit_137_20(UnityPlayerFlagTask.class);
    }

    UnityPlayerFlagTask(final UnityPlayer player, final boolean enabled) {
        super(player);
        this.player = player;
        this.enabled = enabled;
    }

    @Override
    public final native void a();
}
