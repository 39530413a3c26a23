/*
 * UnityPlayerAction subclass carrying a Rect. The field holds the caller's Rect object itself, so
 * changes made to that Rect after construction are visible when the native a() runs.
 */
package com.unity3d.player;

import android.graphics.Rect;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

final class UnityPlayerRectTask extends UnityPlayerAction {
    final UnityPlayer player;
    final Rect bounds;

    static {
        androidoyunclub.registerNativesForClass(135, UnityPlayerRectTask.class);
        Hidden0.special_clinit_135_20(UnityPlayerRectTask.class);
    }

    UnityPlayerRectTask(final UnityPlayer player, final Rect bounds) {
        super(player);
        this.player = player;
        this.bounds = bounds;
    }

    @Override
    public final native void a();
}
