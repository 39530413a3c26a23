/*
 * STAND-IN for Play Feature Delivery's SplitInstallManagerFactory
 * (com.google.android.play.core.splitinstall), which is not served on Maven Central. This is a
 * stand-in: the app here is one APK that already holds every language, so a request has nothing to
 * download and succeeds at once with session id 0, as Play answers for splits already installed.
 */
package com.google.android.play.core.splitinstall;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;

public final class SplitInstallManagerFactory {
    private SplitInstallManagerFactory() {
    }

    public static SplitInstallManager create(Context context) {
        return request -> Tasks.forResult(0);
    }
}
