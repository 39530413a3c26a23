/*
 * STAND-IN for Play Asset Delivery's AssetPackManager (com.google.android.play.core.assetpacks),
 * which is not served on Maven Central. This is a stand-in: the host here is no Play Store install,
 * so it has no asset packs; it has only the look-ups of a pack's place on the device.
 */
package com.google.android.play.core.assetpacks;

import java.util.Map;

public interface AssetPackManager {
    /** Where the named pack is on the device, or null when it is not there. */
    AssetPackLocation getPackLocation(String packName);

    /** Every pack on the device by name. */
    Map<String, AssetPackLocation> getPackLocations();
}
