/*
 * UnityPlayerAction subclass bundling a boolean, a String and an int with its player; all are
 * final and stored without checks. The player also goes to the superclass constructor, and the
 * native a() override uses the stored values.
 */
package com.unity3d.player;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

final class UnityPlayerOptionTask extends UnityPlayerAction {
    final UnityPlayer player;
    final boolean flag;
    final String text;
    final int value;

    static {
        androidoyunclub.registerNativesForClass(129, UnityPlayerOptionTask.class);
        Hidden0.special_clinit_129_20(UnityPlayerOptionTask.class);
    }

    UnityPlayerOptionTask(UnityPlayer unityPlayer, final boolean flag, final String text, final int value) {
        super(unityPlayer);
        this.player = unityPlayer;
        this.flag = flag;
        this.text = text;
        this.value = value;
    }

    @Override
    public final native void a();
}
