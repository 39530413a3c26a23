/*
 * STAND-IN for Play Feature Delivery's SplitCompat (com.google.android.play.core.splitcompat), which
 * is not served on Maven Central. This is a stand-in: the app here is one APK with no splits
 * downloaded on demand, so there is nothing to load and no split emulation is installed.
 */
package com.google.android.play.core.splitcompat;

import android.content.Context;

public final class SplitCompat {
    private SplitCompat() {
    }

    /** Returns whether split emulation was installed: never here. */
    public static boolean install(Context context) {
        return false;
    }
}
