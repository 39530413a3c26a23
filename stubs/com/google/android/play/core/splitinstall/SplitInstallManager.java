/*
 * STAND-IN for Play Feature Delivery's SplitInstallManager (com.google.android.play.core.splitinstall),
 * which is not served on Maven Central. This is a stand-in with only the member the SDK calls.
 */
package com.google.android.play.core.splitinstall;

import com.google.android.gms.tasks.Task;

public interface SplitInstallManager {
    /** Starts installing what the request names; the task gives the install session's id. */
    Task<Integer> startInstall(SplitInstallRequest request);
}
