/*
 * Abstract holder for one static native method that takes an Activity; the static block links that
 * method to native code when the class first loads, before any call can reach it.
 */
package com.unity3d.player;

import android.app.Activity;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

abstract class ActivityHelper {
    static {
        androidoyunclub.registerNativesForClass(134, ActivityHelper.class);
        Hidden0.special_clinit_134_10(ActivityHelper.class);
    }

    public static native void a(final Activity activity);
}
