/*
 * STAND-IN for Play Asset Delivery's AssetPackLocation (com.google.android.play.core.assetpacks),
 * which is not served on Maven Central. This is a stand-in: where a pack is stored on the device.
 */
package com.google.android.play.core.assetpacks;

public abstract class AssetPackLocation {
    /** The folder of the pack. */
    public abstract String path();

    /** The folder of the pack's assets. */
    public abstract String assetsPath();
}
