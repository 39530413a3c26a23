/*
 * Completion listener for a Play task that keeps the pack names it was asked about, the status
 * callback to report to, and the looper of the thread that built it; onComplete is native.
 */
package com.unity3d.player;

import android.os.Looper;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class AssetQueryListener implements OnCompleteListener {
    private IAssetPackManagerStatusQueryCallback callback;
    private Looper looper;
    private String[] packageNames;

    static {
        androidoyunclub.registerNativesForClass(114, AssetQueryListener.class);
        Hidden0.special_clinit_114_20(AssetQueryListener.class);
    }

    public AssetQueryListener(String[] packageNames, IAssetPackManagerStatusQueryCallback callback) {
        this.callback = callback;
        // Looper.myLooper() returns null when the constructing thread has no looper, so looper can
        // be null.
        this.looper = Looper.myLooper();
        this.packageNames = packageNames;
    }

    @Override
    public final native void onComplete(Task task);
}
