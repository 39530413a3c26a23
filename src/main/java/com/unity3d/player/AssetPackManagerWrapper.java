/*
 * Wraps one Play Core AssetPackManager, built from a Context, together with a set of pending
 * requests and a lock object. The work itself is done by native methods linked when the class
 * loads: downloading, cancelling or querying packs by name, asking the user to confirm mobile
 * data, and registering or removing a download status callback. Static native helpers take a
 * wrapper and read or set values typed like its manager, pending set and lock, or return a
 * wrapper.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;

import java.util.HashSet;

final class AssetPackManagerWrapper {
    /**
     * Shared instance. The constructor throws while this is non-null but never assigns it, so the
     * guard trips only after it has been stored from elsewhere.
     */
    private static AssetPackManagerWrapper instance;
    private Object lock;
    private AssetPackManager manager;
    private HashSet pendingRequests;

    static {
        androidoyunclub.registerNativesForClass(116, AssetPackManagerWrapper.class);
        Hidden0.special_clinit_116_150(AssetPackManagerWrapper.class);
    }

    static native AssetPackManager _$$Nest$fgeta(AssetPackManagerWrapper wrapper);

    static native HashSet _$$Nest$fgetb(AssetPackManagerWrapper wrapper);

    static native Object _$$Nest$fgetc(AssetPackManagerWrapper wrapper);

    static native void _$$Nest$fputc(AssetPackManagerWrapper wrapper, Object value);

    static native AssetPackManagerWrapper _$$Nest$sfgetd();

    /**
     * Private, so creation has to go through this class. With no instance yet it gets the manager
     * from AssetPackManagerFactory and starts an empty raw HashSet; the lock field stays null
     * here.
     */
    private AssetPackManagerWrapper(final Context context) {
        if (AssetPackManagerWrapper.instance != null) {
            throw new RuntimeException("AssetPackManagerWrapper should be created only once. Use getInstance() instead.");
        }
        this.manager = AssetPackManagerFactory.getInstance(context);
        this.pendingRequests = new HashSet();
    }

    public static native AssetPackManagerWrapper a(final Context context);

    public final native Object a(final IAssetPackManagerDownloadStatusCallback callback);

    public final native String a(final String packName);

    public final native void a(final Activity activity, final IAssetPackManagerMobileDataConfirmationCallback callback);

    public final native void a(final Object request);

    public final native void a(final String[] packNames);

    public final native void a(final String[] packNames, final IAssetPackManagerDownloadStatusCallback callback);

    public final native void a(final String[] packNames, final IAssetPackManagerStatusQueryCallback callback);

    public final native void b(final String packName);
}
