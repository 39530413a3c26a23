/*
 * Abstract holder for one static native method that maps an InputMethodSubtype to a String, linked
 * to native code when the class first loads.
 */
package com.unity3d.player;

import android.view.inputmethod.InputMethodSubtype;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

abstract class InputMethodHelper {
    static {
        androidoyunclub.registerNativesForClass(136, InputMethodHelper.class);
        Hidden0.special_clinit_136_10(InputMethodHelper.class);
    }

    public static native String a(final InputMethodSubtype subtype);
}
