/*
 * Holds a Context, its AudioManager and an optional VolumeObserver, with two native methods, one
 * of which takes a VolumeListener.
 */
package com.unity3d.player;

import android.content.Context;
import android.media.AudioManager;

import androidoyunclub0.androidoyunclub;
import androidoyunclub0.hidden.Hidden0;

final class AudioVolumeController {
    private final Context context;
    private final AudioManager audioManager;
    private VolumeObserver observer;

    static {
        androidoyunclub.registerNativesForClass(120, AudioVolumeController.class);
        Hidden0.special_clinit_120_30(AudioVolumeController.class);
    }

    public AudioVolumeController(final Context context) {
        this.observer = null;
        this.context = context;
        // "audio" is the value of Context.AUDIO_SERVICE, so this returns the system AudioManager.
        // observer is still null at this point.
        this.audioManager = (AudioManager) context.getSystemService("audio");
    }

    public final native void a();

    public final native void a(final VolumeListener listener);
}
