/*
 * UnityPlayerAction subclass carrying two ints, left and top, with its player. The player goes
 * both to the superclass constructor and into this class's own final field; the native a()
 * override does the work.
 */
package com.unity3d.player;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

final class UnityPlayerDimensionTask extends UnityPlayerAction {
    final UnityPlayer player;
    final int left;
    final int top;

    static {
        androidoyunclub.registerNativesForClass(133, UnityPlayerDimensionTask.class);
        Hidden0.special_clinit_133_20(UnityPlayerDimensionTask.class);
    }

    UnityPlayerDimensionTask(UnityPlayer unityPlayer, final int left, final int top) {
        super(unityPlayer);
        this.player = unityPlayer;
        this.left = left;
        this.top = top;
    }

    @Override
    public final native void a();
}
