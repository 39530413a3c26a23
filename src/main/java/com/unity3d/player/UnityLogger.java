/*
 * Abstract logging holder with a shared debug flag, visible to subclasses and the package, and a
 * native Log taking an int priority and a message.
 */
package com.unity3d.player;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

abstract class UnityLogger {
    protected static boolean debug;

    static {
        androidoyunclub.registerNativesForClass(138, UnityLogger.class);
        Hidden0.special_clinit_138_10(UnityLogger.class);
    }

    protected static native void Log(final int priority, final String message);
}
