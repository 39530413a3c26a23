/*
 * STAND-IN for the Unity engine's player callback (com.unity3d.player.PlayerCallback), part of the
 * engine, which is not in this tree. This is a stand-in with only the member its implementer
 * (VolumeCallbackAdapter) gives: the single callback a().
 */
package com.unity3d.player;

interface PlayerCallback {
    void a();
}
