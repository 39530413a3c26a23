/*
 * STAND-IN for the Unity engine's audio volume listener (com.unity3d.player.VolumeListener), part
 * of the engine, which is not in this tree. This is a stand-in: AudioVolumeController and
 * VolumeObserver only hold and pass it (their native bodies call it), so it declares no member.
 */
package com.unity3d.player;

public interface VolumeListener {
}
