/*
 * STAND-IN for the Unity engine's asset pack download status callback
 * (com.unity3d.player.IAssetPackManagerDownloadStatusCallback), part of the engine, which is not in this
 * tree. This is a stand-in: the com.unity3d.player classes only hold and pass it (their native
 * bodies call it), so it declares no member.
 */
package com.unity3d.player;

public interface IAssetPackManagerDownloadStatusCallback {
}
