/*
 * STAND-IN for the Unity engine's base of player actions (com.unity3d.player.UnityPlayerAction),
 * part of the engine, which is not in this tree. This is a stand-in with only what the
 * com.unity3d.player task classes use: a constructor taking the player and the action a().
 */
package com.unity3d.player;

abstract class UnityPlayerAction {
    final UnityPlayer player;

    UnityPlayerAction(UnityPlayer player) {
        this.player = player;
    }

    /** The action itself; each task class supplies it. */
    abstract void a();
}
