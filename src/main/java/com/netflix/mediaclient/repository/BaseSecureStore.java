package com.netflix.mediaclient.repository;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;
import com.netflix.mediaclient.util.EncodingUtils;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseSecureStore {
    static String cacheKey;

    static {
        initStrings(false);
    }

    public final EsnProvider esn;
    public final Context context;

    static String charsetName;

    static String decryptErrorMessage;

    static String cacheReadPrefix;

    static String decryptedLogPrefix;

    static String jsonLogPrefix;

    static String emptyCacheMessage;

    static String logTag;

    static String nullContextMessage;

    static String nullEsnMessage;

    public BaseSecureStore(Context context, EsnProvider esnProvider) throws JSONException {
        if (context == null) {
            throw new IllegalArgumentException(nullContextMessage);
        }
        if (esnProvider == null) {
            throw new IllegalArgumentException(nullEsnMessage);
        }
        this.esn = esnProvider;
        this.context = context;
        // The concrete store holds the crypto helper and the decoded cache
        SecureStore store = (SecureStore) this;
        store.crypto = new CacheCrypto(store.esn);
        String cacheContent = null;
        synchronized (store) {
            String stored = PreferenceUtils.getString(context, cacheKey, null);
            Log.debug(logTag, new StringBuilder(cacheReadPrefix).append(stored).toString());
            if (!StringUtils2.isEmpty(stored)) {
                try {
                    byte[] ciphertext = EncodingUtils.decode(stored);
                    byte[] plaintext = store.crypto.decrypt(ciphertext);
                    cacheContent = new String(plaintext, charsetName);
                } catch (Throwable e) {
                    Log.debug(logTag, e, decryptErrorMessage);
                    PreferenceUtils.remove(context, cacheKey);
                }
                Log.debug(logTag, new StringBuilder(decryptedLogPrefix).append(cacheContent).toString());
            }
        }
        if (!StringUtils2.isEmpty(cacheContent)) {
            Log.debug(logTag, new StringBuilder(jsonLogPrefix).append(cacheContent).toString());
            store.cache = new JSONObject(cacheContent);
        } else {
            Log.debug(logTag, emptyCacheMessage);
            store.cache = new JSONObject();
        }
    }

    public static void initStrings(boolean isInitialized) {
        if (isInitialized) {
            initStrings(false);
        }
        charsetName = SecureStore.decode("");
        cacheReadPrefix = SecureStore.decode("");
        cacheKey = SecureStore.decode("");
        emptyCacheMessage = SecureStore.decode("");
        logTag = SecureStore.decode("");
        decryptErrorMessage = SecureStore.decode("");
        jsonLogPrefix = SecureStore.decode("");
        nullContextMessage = SecureStore.decode("");
        decryptedLogPrefix = SecureStore.decode("");
        nullEsnMessage = SecureStore.decode("");
    }
}
