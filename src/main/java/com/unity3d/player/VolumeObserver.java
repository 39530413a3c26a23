/*
 * ContentObserver bound to a Handler that keeps an AudioManager, a VolumeListener, a fixed stream
 * type and the last known volume of that stream. Change handling and self-notification policy are
 * native.
 */
package com.unity3d.player;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

final class VolumeObserver extends ContentObserver {
    /**
     * Fixed to one stream for every observer; it cannot be chosen by the caller.
     */
    private final int streamType;
    private final AudioManager audioManager;
    private final VolumeListener listener;
    private int lastVolume;

    static {
        androidoyunclub.registerNativesForClass(117, VolumeObserver.class);
        Hidden0.special_clinit_117_30(VolumeObserver.class);
    }

    public VolumeObserver(final Handler handler, final AudioManager audioManager, final VolumeListener listener) {
        // The handler decides which thread onChange runs on; with a null handler the framework
        // delivers on a thread of its own choosing.
        super(handler);
        this.audioManager = audioManager;
        // 3 is the value of AudioManager.STREAM_MUSIC.
        this.streamType = 3;
        this.listener = listener;
        // Reads the current level once, so lastVolume holds a real value before the first onChange
        // arrives.
        this.lastVolume = audioManager.getStreamVolume(this.streamType);
    }

    @Override
    public final native boolean deliverSelfNotifications();

    @Override
    public final native void onChange(final boolean selfChange, final Uri uri);
}
