/*
 * Loads an encrypted JSON cache from shared preferences when a store is built. The constructor
 * checks both arguments and builds a GcmEsnCipher from the EsnProvider. It then reads the Base64
 * text stored under cacheKey, decrypts it and decodes it with charsetName. The text is parsed into
 * the JSONObject that the concrete store holds. If decoding or decryption fails, the stored entry
 * is removed and the store starts with an empty JSONObject. The static initializer fills the key,
 * charset and message strings through initStrings before any constructor runs.
 */
package com.netflix.mediaclient.repository;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;
import com.netflix.mediaclient.util.Base64Codec;
import com.netflix.mediaclient.util.PrefsUtils;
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
        // The concrete store holds the cipher and the decoded cache
        EncryptedPreferenceStore store = (EncryptedPreferenceStore) this;
        // The cast needs the runtime object to be an EncryptedPreferenceStore, otherwise a
        // ClassCastException is thrown here. The cipher must be set before the read below, because
        // decrypt uses it.
        store.cipher = new GcmEsnCipher(store.esn);
        String cacheContent = null;
        // Locking on the store makes the preference read and any removal of a bad entry one step
        // for other code synchronized on the same instance.
        synchronized (store) {
            String stored = PrefsUtils.getString2(context, cacheKey, null);
            Log.debug(logTag, new StringBuilder(cacheReadPrefix).append(stored).toString());
            if (!StringUtils2.isEmpty(stored)) {
                try {
                    byte[] ciphertext = Base64Codec.decode(stored);
                    byte[] plaintext = store.cipher.decrypt(ciphertext);
                    cacheContent = new String(plaintext, charsetName);
                } catch (Throwable e) {
                    Log.debugException(logTag, e, decryptErrorMessage);
                    PrefsUtils.remove(context, cacheKey);
                }
                Log.debug(logTag, new StringBuilder(decryptedLogPrefix).append(cacheContent).toString());
            }
        }
        if (!StringUtils2.isEmpty(cacheContent)) {
            Log.debug(logTag, new StringBuilder(jsonLogPrefix).append(cacheContent).toString());
            // If the decrypted text is not a JSON object, this throws JSONException to the caller,
            // and the stored entry is left in place.
            store.cache = new JSONObject(cacheContent);
        } else {
            Log.debug(logTag, emptyCacheMessage);
            store.cache = new JSONObject();
        }
    }

    /**
     * Passing true runs the assignments twice: once in the nested false call, then again below.
     */
    public static void initStrings(boolean isInitialized) {
        if (isInitialized) {
            initStrings(false);
        }
        charsetName = StringDecoder.decode("");
        cacheReadPrefix = StringDecoder.decode("");
        cacheKey = StringDecoder.decode("");
        emptyCacheMessage = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
        decryptErrorMessage = StringDecoder.decode("");
        jsonLogPrefix = StringDecoder.decode("");
        nullContextMessage = StringDecoder.decode("");
        decryptedLogPrefix = StringDecoder.decode("");
        nullEsnMessage = StringDecoder.decode("");
    }
}
