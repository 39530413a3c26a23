/*
 * STAND-IN for Play Asset Delivery's AssetPackManagerFactory (com.google.android.play.core.assetpacks),
 * which is not served on Maven Central. This is a stand-in: the manager it gives answers that the
 * device holds no asset packs (an app not installed from Play has none).
 */
package com.google.android.play.core.assetpacks;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public final class AssetPackManagerFactory {
    private AssetPackManagerFactory() {
    }

    public static AssetPackManager getInstance(Context context) {
        return new AssetPackManager() {
            @Override
            public AssetPackLocation getPackLocation(String packName) {
                return null;
            }

            @Override
            public Map<String, AssetPackLocation> getPackLocations() {
                return Collections.emptyMap();
            }
        };
    }
}
