/*
 * STAND-IN for the Unity engine's camera callback (com.unity3d.player.camera.CameraCallback), part
 * of the engine, which is not in this tree. This is a stand-in: CameraController only holds it (its
 * native bodies call it), so it declares no member.
 */
package com.unity3d.player.camera;

public interface CameraCallback {
}
