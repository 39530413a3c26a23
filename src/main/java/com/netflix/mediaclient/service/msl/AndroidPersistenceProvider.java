/*
 * Stores and loads three strings for the MSL client in the app's preferences through PrefsUtils:
 * an MSL store, an ECC store and an RSA store, each under its own static key. The keys are set
 * once at class load. Every load passes null alongside its key, and every save writes the given
 * string under the matching key.
 */
package com.netflix.mediaclient.service.msl;

import android.content.Context;

import com.netflix.mediaclient.util.PrefsUtils;
import com.netflix.msl.client.params.DataPersistenceProvider;

public final class AndroidPersistenceProvider implements DataPersistenceProvider {
    static String mslStoreKey;
    static String eccStoreKey;
    static String rsaStoreKey;

    public final Context context;

    static {
        AndroidPersistenceProvider.initStrings(false);
    }

    /**
     * Holds the context only to reach the preferences; nothing is read until a load or save call.
     */
    public AndroidPersistenceProvider(Context ctx) {
        super();
        this.context = ctx;
    }

    @Override
    public String loadEccStore() {
        return PrefsUtils.getString2(this.context, AndroidPersistenceProvider.eccStoreKey, null);
    }

    @Override
    public String loadMslStore() {
        // Under a blank hidden name the one blank-named setting (the service URL) would read as
        // stored MSL data: a blank name holds none.
        if (mslStoreKey.isEmpty()) return null;
        return PrefsUtils.getString2(this.context, AndroidPersistenceProvider.mslStoreKey, null);
    }

    @Override
    public String loadRsaStore() {
        return PrefsUtils.getString2(this.context, AndroidPersistenceProvider.rsaStoreKey, null);
    }

    @Override
    public void saveEccStore(String eccStore) {
        PrefsUtils.putString(this.context, AndroidPersistenceProvider.eccStoreKey, eccStore);
    }

    @Override
    public void saveMslStore(String mslStore) {
        PrefsUtils.putString(this.context, AndroidPersistenceProvider.mslStoreKey, mslStore);
    }

    @Override
    public void saveRsaStore(String rsaStore) {
        PrefsUtils.putString(this.context, AndroidPersistenceProvider.rsaStoreKey, rsaStore);
    }


    /**
     * Passing true first makes a nested call with false, so the three keys are assigned twice with
     * the same decoded values.
     */
    public static void initStrings(boolean initialized) {
        if(initialized) {
            AndroidPersistenceProvider.initStrings(false);
        }

        AndroidPersistenceProvider.mslStoreKey = StringDecoder.decode("");
        AndroidPersistenceProvider.rsaStoreKey = StringDecoder.decode("");
        AndroidPersistenceProvider.eccStoreKey = StringDecoder.decode("");
    }
}
