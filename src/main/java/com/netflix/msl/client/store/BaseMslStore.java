package com.netflix.msl.client.store;

import android.content.Context;
import android.util.Log;

import com.netflix.android.org.json.JSONArray;
import com.netflix.android.org.json.JSONObject;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslError;
import com.netflix.msl.MslException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.RenewUserAuthenticationData;
import com.netflix.msl.WidevineContextException;
import com.netflix.msl.WidevineCryptoContext;
import com.netflix.msl.client.params.MslClientServiceProvider;
import com.netflix.msl.client.utils.Base64;
import com.netflix.msl.client.utils.LogHelper;
import com.netflix.msl.client.utils.MslClientUtils;
import com.netflix.msl.crypto.ICryptoContext;
import com.netflix.msl.io.MslEncodable;
import com.netflix.msl.io.MslEncoderException;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.tokens.MasterToken;
import com.netflix.msl.tokens.ServiceToken;
import com.netflix.msl.tokens.UserIdToken;
import com.netflix.msl.util.MslStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base MSLStore.
 */
public class BaseMslStore implements MslStore {
    /** Logging tag */
    protected static final String TAG = "nf_msl_store";
    /** Maps master token to crypto context. */
    protected final Map<MasterToken, ICryptoContext> cryptoContexts = new ConcurrentHashMap<MasterToken, ICryptoContext>();
    /** Maps user ID to user ID token. */
    protected final Map<String, UserIdToken> userIdTokens = new ConcurrentHashMap<String, UserIdToken>();
    /** Maps master token serial number to the last non-replayable ID issued. */
    protected final Map<Long, Long> nonReplayableIds = new ConcurrentHashMap<Long, Long>();
    /** Service tokens not bound to any token. */
    protected final Set<ServiceToken> unboundServiceTokens = createServiceTokenSet();
    /** Service tokens bound to the master token. Indexed by master token
     * serial number. */
    protected final Map<Long, Set<ServiceToken>> mtServiceTokens = new ConcurrentHashMap<Long, Set<ServiceToken>>();
    /** Service tokens bound to a user ID token, which are themselves bound to a master token.
     * Indexed by user ID token serial number. */
    protected final Map<Long, Set<ServiceToken>> uitServiceTokens = new ConcurrentHashMap<Long, Set<ServiceToken>>();
    /** Application context*/
    protected Context mContext;
    /** MSL client service provider */
    protected MslClientServiceProvider mMslClientServiceProvider;
    /** Factory that creates {@link MslEncoder}s */
    protected MslEncoderFactory mMslEncoderFactory;
    /** Last known profile recovery data */
    protected RenewUserAuthenticationData mRenewUserAuthenticationData;

    /** Persistent store key crypto contexts */
    protected static final String KEY_CRYPTO_CONTEXTS = "cryptoContexts";
    /** Persistent store key user ID tokens */
    protected static final String KEY_USERID_TOKENS = "userIdTokens";
    /** Persistent store key non-replayable IDs */
    protected static final String KEY_NON_REPLAYABLE_IDS = "nonReplayableIds";
    /** Persistent store key crypto context */
    protected static final String KEY_CRYPTO_CONTEXT = "cryptoContext";
    /** Persistent store key master token */
    protected static final String KEY_MASTER_TOKEN = "masterToken";
    /** Persistent store key service token */
    protected static final String KEY_SERVICE_TOKEN = "serviceToken";
    /** Persistent store key user ID token */
    protected static final String KEY_USERID_TOKEN = "userIdToken";
    /** Persistent store key user ID */
    protected static final String KEY_USERID = "userId";
    /** Persistent store key master token serial number */
    protected static final String KEY_MASTER_TOKEN_SERIAL_NUMBER = "mtSerialNumber";
    /** Persistent store key user ID token serial number */
    protected static final String KEY_USERID_TOKEN_SERIAL_NUMBER = "uitSerialNumber";
    /** Persistent store key non-replayable ID */
    protected static final String KEY_NON_REPLAYABLE_ID = "nonReplayableId";
    /** Unbound service tokens key */
    protected static final String KEY_UNBOUND_SERVICE_TOKENS = "unboundServiceTokens";
    /** Master token service tokens key */
    protected static final String KEY_MASTER_TOKEN_SERVICE_TOKENS = "mtServiceTokens";
    /** User ID token service tokens key */
    protected static final String KEY_USERID_SERVICE_TOKENS = "uitServiceTokens";
    /** Service tokens set key */
    protected static final String KEY_SERVICE_TOKEN_SET = "serviceTokenSet";

    /**
     * Returns the non-replayable ID following the given one. The ID wraps
     * around to 0 after 2^53.
     *
     * @param nonReplayableId the current non-replayable ID.
     * @return the next non-replayable ID.
     * @throws MslInternalException if the ID is outside the valid range.
     */
    private static long incrementNonReplayableId(final long nonReplayableId) {
        // IDs must be between 0 and 2^53.
        if (nonReplayableId < 0 || nonReplayableId > 9007199254740992L)
            throw new MslInternalException("Non-replayable ID " + nonReplayableId + " is outside the valid range.");
        // 2^53 is itself a valid ID, and the sequence wraps to 0 only after it. For example, 5
        // gives 6, 9007199254740991 gives 9007199254740992, and 9007199254740992 gives 0. A value
        // below 0 or above 2^53 throws instead of being clamped.
        if (nonReplayableId == 9007199254740992L)
            return 0;
        return nonReplayableId + 1;
    }

    /**
     * Create a new instance of the MSL store.
     * @param context application context.
     * @param provider MSL client service provider.
     * @param mslEncoderFactory MSL encoder factory.
     */
    public BaseMslStore(Context context, MslClientServiceProvider provider, MslEncoderFactory mslEncoderFactory) {
        if (context == null) {
            throw new IllegalArgumentException("Context can not be null!");
        }
        if (provider == null) {
            throw new IllegalArgumentException("User can not be null!");
        }
        mContext = context;
        mMslClientServiceProvider = provider;
        mMslEncoderFactory = mslEncoderFactory;
    }


    /**
     * A null context means removal, which saves through removeCryptoContext. A non-null context
     * replaces any context stored for an equal master token.
     */
    @Override
    public synchronized void setCryptoContext(final MasterToken masterToken, final ICryptoContext cryptoContext) {
        Log.d(TAG, "setCryptoContext:: starts...");
        if (cryptoContext == null) {
            Log.d(TAG, "setCryptoContext:: Remove crypto context for master token " + masterToken);
            removeCryptoContext(masterToken);
        } else {
            Log.d(TAG, "setCryptoContext:: Add crypto context " + cryptoContext + " for master token " + masterToken);
            cryptoContexts.put(masterToken, cryptoContext);
            // Save changes to persistent store.
            saveMslStore();
        }
        Log.d(TAG, "setCryptoContext:: done.");
    }

    @Override
    public synchronized MasterToken getMasterToken() {
        // Find the most recent master token.
        MasterToken masterToken = null;
        // The newest token by isNewerThan wins. The result is null when no crypto contexts are
        // stored.
        for (final MasterToken mt : cryptoContexts.keySet())
            if (masterToken == null || mt.isNewerThan(masterToken))
                masterToken = mt;
        return masterToken;
    }

    @Override
    public synchronized void removeCryptoContext(final MasterToken masterToken) {
        doRemoveCryptoContext(masterToken);
        // Save changes to persistent store.
        saveMslStore();
    }

    /**
     * Internal implementation of removeCryptoContext.
     *
     * @see #removeCryptoContext(MasterToken)
     */
    private void doRemoveCryptoContext(final MasterToken masterToken) {
        Log.d(TAG, "removeCryptoContext:: for master token " + masterToken);
        // This must run before the context leaves the map, because it reads getMasterToken() and
        // the user ID tokens, and the removal below changes both. It may also call
        // performMslLogout() when no recovery data can be built.
        saveLastProfileCredentials();

        // The entry is taken out of the map before its type is checked. A context that is not a
        // WidevineCryptoContext has already been removed when the exception is thrown, and the
        // serial-number cleanup and save below are skipped.
        final ICryptoContext cryptoContext = cryptoContexts.remove(masterToken);
        if (cryptoContext != null) {
            // Release/close session
            if (cryptoContext instanceof WidevineCryptoContext) {
                WidevineCryptoContext wvcc = (WidevineCryptoContext) cryptoContext;
                wvcc.release();
            } else {
                Log.e(TAG, "NOT Widevine crypto session! This should NOT happen!");
                throw new IllegalStateException("Not Widevine crypto context: " + cryptoContext);
            }
        } else {
            // When no context is stored for the token, this returns early. Non-replayable IDs,
            // user ID tokens and service tokens tied to it are left untouched, and
            // removeCryptoContext still saves afterwards.
            Log.e(TAG, "Crypto context not found for " + masterToken);
            mMslClientServiceProvider.logHandledException("Crypto context not found for master token!", null, null, false);
            return;
        }

        // If we no longer have any keys with the same master token serial
        // number then clean up data for the master token serial number.
        final long sn = masterToken.getSerialNumber();
        // Several stored master tokens can share one serial number. Data keyed by serial number is
        // dropped only once the last of them is gone. While one remains, its non-replayable ID and
        // bound tokens are kept.
        for (final MasterToken mt : cryptoContexts.keySet()) {
            if (mt.getSerialNumber() == sn)
                return;
        }
        nonReplayableIds.remove(sn);

        // With the master token removed, no user ID tokens will be permissible
        // for this master token so remove them.
        for (final UserIdToken userIdToken : userIdTokens.values()) {
            if (userIdToken.isBoundTo(masterToken))
                doRemoveUserIdToken(userIdToken);
        }

        // With the master token removed, no service tokens will be permissible
        // for this master token so remove them.
        try {
            // Passing a master token without a user ID token with a null name removes every
            // service token bound to that master token. The mismatch check in
            // doRemoveServiceTokens needs both tokens, so the MslException is not expected here.
            doRemoveServiceTokens(null, masterToken, null);
        } catch (MslException e) {
            throw new MslInternalException("Unexpected exception while removing master token bound service tokens.", e);
        }
    }

    @Override
    public synchronized long getNonReplayableId(MasterToken masterToken) {
        final long sn = masterToken.getSerialNumber();
        final Long oldNonReplayableId = nonReplayableIds.get(sn);

        // Update the cache.
        final long current = (oldNonReplayableId != null) ? oldNonReplayableId : 0;
        final long next = incrementNonReplayableId(current);
        nonReplayableIds.put(sn, next);

        // Save changes to persistent store.
        saveMslStore();
        return next;
    }

    @Override
    public synchronized ICryptoContext getCryptoContext(final MasterToken masterToken) {
        return cryptoContexts.get(masterToken);
    }


    /**
     * Do we have enough data to know that the user is logged in?
     *
     * @return true if the user is logged in
     */
    public boolean isUserLoggedIn() {
        MasterToken masterToken = getMasterToken();
        if (masterToken == null) {
            // No MSL master token, not logged in
            return false;
        }
        String userId = mMslClientServiceProvider.getMslUserCredentialRegistryUserId();
        if (userId == null) {
            // No userId in the registry, user is not logged in
            return false;
        }
        UserIdToken uit = getUserIdToken(userId);
        if (uit == null) {
            // No userIdToken for the current user, user is not logged in
            return false;
        }
        // We have a master token and a matching user ID token, so we're logged in
        return true;
    }


    /**
     * Encode and persist the MSL data
     */
    synchronized void saveMslStore() {
        // Each call writes the whole store as one JSON string. The root holds arrays under
        // "cryptoContexts", "userIdTokens", "nonReplayableIds", "unboundServiceTokens",
        // "mtServiceTokens" and "uitServiceTokens". Any Throwable is logged and swallowed, so
        // in-memory changes stand even when nothing was written.
        Log.d(TAG, "saveSecureStore:: started.");

        try {
            final JSONObject root = new JSONObject();

            final JSONArray cryptoContextArray = new JSONArray();
            root.put(KEY_CRYPTO_CONTEXTS, cryptoContextArray);
            for (final MasterToken masterToken : cryptoContexts.keySet()) {
                final JSONObject contextObject = new JSONObject();

                contextObject.put(KEY_MASTER_TOKEN, toBase64(masterToken));
                // Every stored context is cast to WidevineCryptoContext. A different type throws
                // ClassCastException, which the catch below logs, and nothing is saved for that
                // call.
                final WidevineCryptoContext widevineCryptoContext = (WidevineCryptoContext)cryptoContexts.get(masterToken);
                if (widevineCryptoContext != null) {
                    contextObject.put(KEY_CRYPTO_CONTEXT, widevineCryptoContext.toJSONObject());
                } else {
                    Log.e(TAG, "saveMslStore:: Crypto context is missing for master token!");
                }
                cryptoContextArray.put(contextObject);
            }

            final JSONArray users = new JSONArray();
            root.put(KEY_USERID_TOKENS, users);
            for (final String userId : userIdTokens.keySet()) {
                final JSONObject user = new JSONObject();

                final UserIdToken userIdToken = userIdTokens.get(userId);

                user.put(KEY_USERID, userId);
                if (userIdToken != null) {
                    user.put(KEY_USERID_TOKEN, toBase64(userIdToken));
                    // The master token serial number is written next to each user ID token.
                    user.put(KEY_MASTER_TOKEN_SERIAL_NUMBER, userIdToken.getMasterTokenSerialNumber());
                } else {
                    Log.e(TAG, "UserIdToken not found for userId: " + userId);
                }

                users.put(user);
            }

            final JSONArray nonReplayableIdsJSON = new JSONArray();
            root.put(KEY_NON_REPLAYABLE_IDS, nonReplayableIdsJSON);
            for (final Long mtSerialNumber : nonReplayableIds.keySet()) {
                final JSONObject nonReplayableIdJSON = new JSONObject();
                nonReplayableIdJSON.put(KEY_MASTER_TOKEN_SERIAL_NUMBER, mtSerialNumber);
                nonReplayableIdJSON.put(KEY_NON_REPLAYABLE_ID, nonReplayableIds.get(mtSerialNumber));
                nonReplayableIdsJSON.put(nonReplayableIdJSON);
            }

            final JSONArray unboundServiceTokenArray = new JSONArray();
            root.put(KEY_UNBOUND_SERVICE_TOKENS, unboundServiceTokenArray);
            for (final ServiceToken serviceToken : unboundServiceTokens) {
                unboundServiceTokenArray.put(toBase64(serviceToken));
            }

            JSONArray mtServiceTokenArray = new JSONArray();
            root.put(KEY_MASTER_TOKEN_SERVICE_TOKENS, mtServiceTokenArray);
            for (final Long key : mtServiceTokens.keySet()) {
                final JSONObject container = new JSONObject();
                mtServiceTokenArray.put(container);
                container.put(KEY_MASTER_TOKEN_SERIAL_NUMBER, key);

                final JSONArray serviceTokenArray = new JSONArray();
                container.put(KEY_SERVICE_TOKEN_SET, serviceTokenArray);
                final Set<ServiceToken> value = mtServiceTokens.get(key);
                if (value != null)
                    for (ServiceToken token : value) {
                        final JSONObject serviceTokenObject = new JSONObject();
                        serviceTokenArray.put(serviceTokenObject);
                        // Entries in the master-bound sets also record the user ID token serial
                        // number when the token is bound to one. Entries in the user-bound sets
                        // below record the master token serial number.
                        if (token.isUserIdTokenBound()) {
                            serviceTokenObject.put(KEY_USERID_TOKEN_SERIAL_NUMBER, token.getUserIdTokenSerialNumber());
                        }

                        serviceTokenObject.put(KEY_SERVICE_TOKEN, toBase64(token));
                    }
            }

            JSONArray uitServiceTokenArray = new JSONArray();
            root.put(KEY_USERID_SERVICE_TOKENS, uitServiceTokenArray);
            for (final Long key : uitServiceTokens.keySet()) {
                final JSONObject container = new JSONObject();
                uitServiceTokenArray.put(container);
                container.put(KEY_USERID_TOKEN_SERIAL_NUMBER, key);

                final JSONArray serviceTokenArray = new JSONArray();
                container.put(KEY_SERVICE_TOKEN_SET, serviceTokenArray);
                final Set<ServiceToken> value = uitServiceTokens.get(key);
                if (value != null)
                    for (ServiceToken token : value) {
                        final JSONObject serviceTokenObject = new JSONObject();
                        serviceTokenArray.put(serviceTokenObject);
                        if (token.isMasterTokenBound()) {
                            serviceTokenObject.put(KEY_MASTER_TOKEN_SERIAL_NUMBER, token.getMasterTokenSerialNumber());
                        }

                        serviceTokenObject.put(KEY_SERVICE_TOKEN, toBase64(token));
                    }
            }

            LogHelper.dumpVerbose(TAG, "saveSecureStore:: " + root);
            // The string written here holds each token as the Base64 of its JSON MSL encoding, as
            // produced by toBase64.
            mMslClientServiceProvider.getDataPersistenceProvider().saveMslStore(root.toString());
            Log.d(TAG, "saveSecureStore:: done.");
        } catch (final Throwable t) {
            Log.e(TAG, "Failed to saveSecureStore MSL store: ", t);
        }
    }

    /**
     * Unbound service tokens are kept. Only data tied to master tokens or user ID tokens is
     * cleared.
     */
    @Override
    public synchronized void clearCryptoContexts() {
        Log.d(TAG, "clearCryptoContexts::");
        // Remove all keys and related data.
        for (final ICryptoContext cryptoContext : cryptoContexts.values()) {
            // Release/close session
            if (cryptoContext instanceof WidevineCryptoContext)
                ((WidevineCryptoContext) cryptoContext).release();
        }
        cryptoContexts.clear();
        nonReplayableIds.clear();
        userIdTokens.clear();
        uitServiceTokens.clear();
        mtServiceTokens.clear();

        // Save changes to persistent store.
        saveMslStore();
    }

    @Override
    public synchronized void addUserIdToken(final String userId, final UserIdToken userIdToken) throws MslException {
        Log.d(TAG, "addUserIdToken:: userId: " + userId);
        boolean found = false;
        // The user ID token must be bound to a master token that has a stored crypto context.
        // Otherwise this throws before the map is touched.
        for (final MasterToken masterToken : cryptoContexts.keySet()) {
            if (userIdToken.isBoundTo(masterToken)) {
                found = true;
                break;
            }
        }
        if (!found)
            throw new MslException(MslError.USERIDTOKEN_MASTERTOKEN_NOT_FOUND, "uit master token serial number " + userIdToken.getMasterTokenSerialNumber());

        UserIdToken userIdTokenWas = userIdTokens.get(userId);
        Log.d(TAG, "addUserIdToken:: Found " + (userIdTokenWas != null) + " existing UserIdToken for " + userId);
        Log.d(TAG, "addUserIdToken:: Was " + userIdTokenWas);
        Log.d(TAG, "addUserIdToken:: New " + userIdToken);

        // The token is stored even when it equals the previous one. Only the save is skipped in
        // that case, so an unchanged token costs no write.
        userIdTokens.put(userId, userIdToken);
        if (userIdTokenWas != null && userIdTokenWas.equals(userIdToken)) {
            Log.d(TAG, "UserIDToken is NOT changed, do NOT saveSecureStore MSL store");
            //We don't want to save the store if the userIdToken hasn't changed
        } else {
            Log.d(TAG, "UserIDToken is changed, saveSecureStore MSL store");
            saveMslStore();
        }
    }

    /**
     * Updates the userId key for an existing UserIdToken.
     * 
     * @param oldUserId the current userId key
     * @param newUserId the new userId key to use
     * @throws MslException if the old userId doesn't exist
     */
    public synchronized void updateUserId(final String oldUserId, final String newUserId) throws MslException {
        if(oldUserId == null) 
            throw new MslException(MslError.USERIDTOKEN_IDENTITY_INVALID, "Old userId cannot be null");

        if(newUserId == null) 
            throw new MslException(MslError.USERIDTOKEN_IDENTITY_INVALID, "New userId cannot be null");

        // Identical IDs return here, even when no token is stored for them.
        if (oldUserId.equals(newUserId)) {
            Log.d(TAG, "updateUserId:: Old and new userIds are identical, no update needed");
            return;
        }

        UserIdToken userIdToken = userIdTokens.get(oldUserId);
        // A missing old ID whose new ID already has a token is treated as done, for example when
        // the same rename is repeated. A missing old ID without that fallback throws.
        if (userIdToken == null) {
            if (userIdTokens.containsKey(newUserId)) {
                Log.d(TAG, "updateUserId:: No token for old userId, but new userId already has token");
                // No update necessary
                return;
            }
            throw new MslException(MslError.USERIDTOKEN_IDENTITY_NOT_ASSOCIATED_WITH_ENTITY, 
                                 "UserIdToken not found for given old user ID: " + oldUserId);
        }

        // The old key is removed before the put. An existing token under newUserId is replaced,
        // with a warning.
        userIdTokens.remove(oldUserId);

        if (userIdTokens.containsKey(newUserId)) {
            Log.w(TAG, "updateUserId:: Overwriting existing token for userId: " + newUserId);
        }

        userIdTokens.put(newUserId, userIdToken);

        // Save changes to persistent store
        saveMslStore();

        Log.d(TAG, "updateUserId:: Successfully updated userId from " + oldUserId + " to " + newUserId);
    }

    @Override
    public UserIdToken getUserIdToken(final String userId) {
        Log.d(TAG, "getUserIdToken:: userId: " + userId);
        // ConcurrentHashMap.get throws NullPointerException on a null key, so null is answered
        // here without a lookup.
        if (userId == null)
            return null;

        return userIdTokens.get(userId);
    }

    @Override
    public synchronized void removeUserIdToken(final UserIdToken userIdToken) {
        doRemoveUserIdToken(userIdToken);
        // Save changes to persistent store.
        saveMslStore();
    }

    /**
     * Internal implementation of removeUserIdToken
     *
     * @see #removeUserIdToken(UserIdToken)
     */
    private void doRemoveUserIdToken(final UserIdToken userIdToken) {
        Log.d(TAG, "removeUserIdToken:: userIdToken: " + userIdToken);
        // Find the master token in the store that the user ID token is bound to,
        // if any.
        MasterToken mtInStore = null;
        // mtInStore stays null when the bound master token is no longer stored. The removal below
        // then runs with a null master token, which matches service tokens of this user ID token
        // whatever master token they are bound to.
        for (final MasterToken masterToken : cryptoContexts.keySet()) {
            if (userIdToken.isBoundTo(masterToken)) {
                mtInStore = masterToken;
                break;
            }
        }

        // Only the first user ID mapped to an equal token is removed, and the method returns right
        // after. Any other user IDs mapped to an equal token keep their entries.
        for (Map.Entry<String, UserIdToken> entries : userIdTokens.entrySet()) {
            if (entries.getValue().equals(userIdToken)) {
                final String userId = entries.getKey();
                userIdTokens.remove(userId);
                // With the user ID token removed, no service tokens will be
                // permissible for this user ID token so remove them.
                try {
                    doRemoveServiceTokens(null, mtInStore, userIdToken);
                } catch (MslException e) {
                    throw new MslInternalException("Unexpected exception while removing user ID token bound service tokens.", e);
                }
                return;

            }
        }
        // Nothing more to do.
    }

    @Override
    public synchronized void removeServiceTokens(String name, MasterToken master, UserIdToken userId) throws MslException {
        boolean changed = doRemoveServiceTokens(name, master, userId);

        if (changed) {
            saveMslStore();
        }
    }

    private boolean doRemoveServiceTokensByNameAndMasterToken(String name, MasterToken master) {
        boolean changed = false;

        // Remove service tokens bound to master token
        Set<ServiceToken> serviceTokens = mtServiceTokens.get(master.getSerialNumber());
        if (serviceTokens != null) {
            for (Iterator<ServiceToken> stIt = serviceTokens.iterator(); stIt.hasNext();) {
                ServiceToken st = stIt.next();
                if (name == null || st.getName().equals(name)) {
                    stIt.remove();
                    changed = true;
                }
            }
        }

        // Remove service tokens bound to user id token which is bound to master token
        for (Map.Entry<Long, Set<ServiceToken>> entry : uitServiceTokens.entrySet()) {
            Long key = entry.getKey();

            Set<ServiceToken> uitServiceTokens = entry.getValue();
            for (Iterator<ServiceToken> stIt = uitServiceTokens.iterator(); stIt.hasNext();) {
                ServiceToken st = stIt.next();
                if ((name == null || st.getName().equals(name)) && st.isBoundTo(master)) {
                    stIt.remove();
                    changed = true;
                }
            }

            // This put writes the same set back under its key. Removing the key once its set is
            // empty keeps empty sets from piling up. ConcurrentHashMap allows both calls during
            // this entrySet iteration.
            if (uitServiceTokens.size() > 0) {
                //If we have any service tokens for this UIT, we put it back in the map
                this.uitServiceTokens.put(key, uitServiceTokens);
            } else {
                //If there are no more service tokens for this UIT, we get rid of it
                this.uitServiceTokens.remove(key);
            }
        }

        return changed;
    }

    private boolean doRemoveServiceTokensByNameAndMasterTokenAndUserIdToken(String name, MasterToken master, UserIdToken userId) {
        boolean changed = false;

        Set<ServiceToken> serviceTokens;

        // Remove service tokens bound to user id token
        serviceTokens = uitServiceTokens.get(userId.getSerialNumber());
        if (serviceTokens != null) {
            for (Iterator<ServiceToken> stIt = serviceTokens.iterator(); stIt.hasNext();) {
                ServiceToken st = stIt.next();
                if ((name == null || st.getName().equals(name)) && (master == null || st.isBoundTo(master))) {
                    stIt.remove();
                    changed = true;
                }
            }

            if (serviceTokens.size() > 0) {
                //If we have any service tokens for this UIT, we put it back in the map
                this.uitServiceTokens.put(userId.getSerialNumber(), serviceTokens);
            } else {
                //If there are no more service tokens for this UIT, we get rid of it
                this.uitServiceTokens.remove(userId.getSerialNumber());
            }
        }

        // Remove service tokens bound to master token which is also bound to user id token
        serviceTokens = mtServiceTokens.get(userId.getMasterTokenSerialNumber());
        if (serviceTokens != null) {
            for (Iterator<ServiceToken> stIt = serviceTokens.iterator(); stIt.hasNext();) {
                ServiceToken st = stIt.next();
                // From the master-bound set, only tokens that are also bound to this user ID token
                // are removed. Tokens bound only to the master token stay.
                if ((name == null || st.getName().equals(name)) && (master == null || st.isBoundTo(master)) && st.isBoundTo(userId)) {
                    stIt.remove();
                    changed = true;
                }
            }

            if (serviceTokens.size() > 0) {
                //If we have any service tokens for this MT, we put it back in the map
                this.mtServiceTokens.put(userId.getMasterTokenSerialNumber(), serviceTokens);
            } else {
                //If there are no more service tokens for this MT, we get rid of it
                this.mtServiceTokens.remove(userId.getMasterTokenSerialNumber());
            }
        }

        return changed;
    }

    /**
     * name is non-null here, since doRemoveServiceTokens only dispatches to this method with a
     * non-null name.
     */
    private boolean doRemoveServiceTokensByName(String name) {
        boolean changed = false;
        // Remove unbound service tokens
        for (Iterator<ServiceToken> stIt = unboundServiceTokens.iterator();
             stIt.hasNext();) {
            ServiceToken st = stIt.next();
            if (st.getName().equals(name)) {
                stIt.remove();
                changed = true;
            }
        }

        // remove service tokens stored by master token
        for (Map.Entry<Long, Set<ServiceToken>> entry : mtServiceTokens.entrySet()) {
            Long key = entry.getKey();

            Set<ServiceToken> mtServiceTokens = entry.getValue();
            for (Iterator<ServiceToken> stIt = mtServiceTokens.iterator();
                stIt.hasNext();) {
                ServiceToken st = stIt.next();
                if (st.getName().equals(name)) {
                    stIt.remove();
                    changed = true;
                }
            }

            if (mtServiceTokens.size() > 0) {
                //If we have any service tokens for this MT, we put it back in the map
                this.mtServiceTokens.put(key, mtServiceTokens);
            } else {
                //If there are no more service tokens for this MT, we get rid of it
                this.mtServiceTokens.remove(key);
            }
        }

        // remove service tokens stored by user id token
        for (Map.Entry<Long, Set<ServiceToken>> entry : uitServiceTokens.entrySet()) {
            Long key = entry.getKey();

            Set<ServiceToken> uitServiceTokens = entry.getValue();
            for (Iterator<ServiceToken> stIt = uitServiceTokens.iterator();
                stIt.hasNext();) {
                ServiceToken st = stIt.next();
                if (st.getName().equals(name)) {
                    stIt.remove();
                    changed = true;
                }
            }

            if (uitServiceTokens.size() > 0) {
                //If we have any service tokens for this UIT, we put it back in the map
                this.uitServiceTokens.put(key, uitServiceTokens);
            } else {
                //If there are no more service tokens for this UIT, we get rid of it
                this.uitServiceTokens.remove(key);
            }
        }

        return changed;
    }

    /**
     * Internal implementation of removeServiceToken
     *
     * @return true if a service token was removed
     * @see #removeServiceTokens(String, MasterToken, UserIdToken)
     */
    private boolean doRemoveServiceTokens(String name, MasterToken master, UserIdToken userId) throws MslException {
        Log.d(TAG, "removeServiceTokens:: name: " + name + ", master token: " + master + ", userID token: " + userId);

        // The mismatch check runs before any removal, so a user ID token not bound to the given
        // master token leaves the store unchanged.
        if (userId != null && master != null && !userId.isBoundTo(master)) {
            throw new MslException(MslError.USERIDTOKEN_MASTERTOKEN_MISMATCH, "uit master token serial number " + userId.getMasterTokenSerialNumber() + "; mt " + master.getSerialNumber());
        }

        // Remove all the service tokens with the specified name
        if(name != null && master == null && userId == null) {
            return doRemoveServiceTokensByName(name);
        }

        // Remove all service tokens specified by the master token
        if (master != null && userId == null) {
            return doRemoveServiceTokensByNameAndMasterToken(name, master);
        }

        // Remove all service tokens specified by the user id token and the master
        // token that bound the user id token
        if (userId != null) {
            return doRemoveServiceTokensByNameAndMasterTokenAndUserIdToken(name, master, userId);
        }

        Log.w(TAG, "doRemoveServiceToken:: service token " + name + " was not removed");
        return false;
    }

    @Override
    public synchronized void clearServiceTokens() {
        // Remove all service tokens.
        unboundServiceTokens.clear();
        mtServiceTokens.clear();
        uitServiceTokens.clear();

        // Save changes to persistent store.
        saveMslStore();
    }

    @Override
    public synchronized void clearUserIdTokens() {
        Log.d(TAG, "clearUserIdTokens::");
        // Remove all user ID tokens and related data.

        // Create a copy of the map values because doRemoveUserIdToken() will
        // cause the values to be removed from the internal collection.
        List<UserIdToken> uidTokens = new ArrayList<UserIdToken>(userIdTokens.values());
        for (final UserIdToken userIdToken : uidTokens)
            doRemoveUserIdToken(userIdToken);

        // Report failures
        if (userIdTokens.size() > 0) {
            Log.w(TAG, "Failed to remove all user IDs!");

        }

        // Save changes to persistent store.
        saveMslStore();
    }

    /**
     * Will return true if MSL store is not initialized yet.
     * @return true if there are no crypto contexts
     */
    public boolean isEmpty() {
            return cryptoContexts.isEmpty();
    }

    @Override
    public synchronized void addServiceTokens(final Set<ServiceToken> tokens) throws MslException {
        // A null or empty set returns without verification or save.
        boolean hasTokens = tokens != null && tokens.size() > 0;
        Log.d(TAG, "addServiceTokens:: " + hasTokens);
        if (!hasTokens) {
            return;
        }
        // Verify service tokens before adding them.
        verifyServiceTokens(tokens);

        boolean savechanges = false;
        for (ServiceToken serviceToken : tokens) {
            // The |= operator, unlike ||, does not short-circuit, so every token is still added
            // after an earlier one returned true. Since addToSet returns true after its remove,
            // any non-empty set of tokens leads to a save.
            boolean added = addServiceToken(serviceToken);
            Log.d(TAG, "Service token " + serviceToken.getName() + " added " + added);
            savechanges |= added ;
        }

        // Save changes to persistent store if any service tokens were added.
        if (savechanges) {
            saveMslStore();
        } else {
            Log.d(TAG, "No changes with service tokens, no need to saveSecureStore.");
        }
    }

    /**
     * Adds a service token to the store.
     *
     * @return true if the service token was added.
     */
    private boolean addServiceToken(ServiceToken serviceToken) {
        boolean added;

        // A token bound to both a master token and a user ID token is stored in both
        // mtServiceTokens and uitServiceTokens. In that case, added reflects the user-bound set.
        if (serviceToken.isUnbound()) {
            added = addToSet(unboundServiceTokens, serviceToken);
            if (added) {
                Log.d(TAG, "Added unbounded service token " + serviceToken.getName());
            }
        } else {
            added = false;

            // Add master token bound service tokens.
            if (serviceToken.isMasterTokenBound()) {
                Set<ServiceToken> serviceTokens = mtServiceTokens.get(serviceToken.getMasterTokenSerialNumber());
                if (serviceTokens == null) {
                    serviceTokens = createServiceTokenSet();
                    mtServiceTokens.put(serviceToken.getMasterTokenSerialNumber(), serviceTokens);
                }
                added = addToSet(serviceTokens, serviceToken);
                Log.d(TAG, "Added " + added + " master bound: " + serviceToken.getName());
            }

            // Add user bound service tokens.
            if (serviceToken.isUserIdTokenBound()) {
                Set<ServiceToken> serviceTokens = uitServiceTokens.get(serviceToken.getUserIdTokenSerialNumber());
                if (serviceTokens == null) {
                    serviceTokens = createServiceTokenSet();
                    uitServiceTokens.put(serviceToken.getUserIdTokenSerialNumber(), serviceTokens);
                }
                added = addToSet(serviceTokens, serviceToken);
                Log.d(TAG, "Added " + added + " user bound: " + serviceToken.getName());
            }
            if (added) {
                Log.d(TAG, "Added service token " + serviceToken.getName());
            }
        }

        return added;
    }

    /**
     * Adds the service token to the set, replacing an equal one.
     *
     * @return true if the service token was added.
     */
    private boolean addToSet(Set<ServiceToken> set, ServiceToken serviceToken) {
        Log.d(TAG, "New token service: " + serviceToken.getName());
        // HashSet.add never replaces an element that is already present, so the equal token is
        // removed first to make the new instance the stored one. Because of this removal, the add
        // that follows returns true even when an equal token was already stored.
        set.remove(serviceToken);
        return set.add(serviceToken);
    }

    @Override
    public synchronized Set<ServiceToken> getServiceTokens(final MasterToken masterToken, final UserIdToken userIdToken) throws MslException {
        // A user identity should not be given without a master token.
        if (userIdToken != null) {
            if (masterToken == null)
                throw new MslException(MslError.USERIDTOKEN_MASTERTOKEN_NULL);
            if (!userIdToken.isBoundTo(masterToken))
                throw new MslException(MslError.USERIDTOKEN_MASTERTOKEN_MISMATCH, "uit master token serial number " + userIdToken.getMasterTokenSerialNumber() + "; mt " + masterToken.getSerialNumber());
        }

        // Copy all non-user and non-master-bound service tokens.
        final Set<ServiceToken> serviceTokens = createServiceTokenSet();
        // The result is a new set, so callers can change it without changing the store. The token
        // objects themselves are the ones held here.
        serviceTokens.addAll(unboundServiceTokens);

        // Copy all master bound, non-user-bound tokens for the specified
        // master token.
        if (masterToken != null) {
            final Set<ServiceToken> mtBoundServiceTokens = mtServiceTokens.get(masterToken.getSerialNumber());
            if (mtBoundServiceTokens != null) {
                for (final ServiceToken serviceToken : mtBoundServiceTokens) {
                    // User-bound tokens in the master token's set are skipped here. They are added
                    // below only through the user ID token's set, and only when they are bound to
                    // this master token.
                    if (!serviceToken.isUserIdTokenBound())
                        serviceTokens.add(serviceToken);
                }
            }
        }

        // Copy all user-bound service tokens for the specified user ID and
        // master token.
        if (userIdToken != null) {
            final Set<ServiceToken> uitBoundServiceTokens = uitServiceTokens.get(userIdToken.getSerialNumber());
            if (uitBoundServiceTokens != null) {
                for (final ServiceToken serviceToken : uitBoundServiceTokens) {
                    if (serviceToken.isBoundTo(masterToken))
                        serviceTokens.add(serviceToken);
                }
            }
        }

        // Return matching service tokens.
        return serviceTokens;
    }

    /**
     * Is a certain Service Token available for the current MSL user.<p>
     *     This is tricky because there could be various combinations to look for the service token:
     *     <p><ul>
     *         <li>Master Token; no user id, so user is NOT logged in; look for unbound tokens
     *         <li>Master Token; user id, so user has logged in; look for unbound tokens, master bound tokens and user bound tokens
     *         <li>No Master Token
     *     </ul></p>
     *
     *     All those cases are handled with the {@link #getServiceTokens(MasterToken, UserIdToken)} by passing null for a token that we don't have.
     * </p>
     *
     * @param serviceName the name of the service token.
     * @return true if the service token is available to be used on the current MSL user
     * access.
     */
    public synchronized boolean isServiceTokenAvailableForCurrentUser(String serviceName) {

        MasterToken mt = getMasterToken();
        if (mt == null) {
            return false;
        }
        // With no user registered or no token for them, uit is null. Only unbound and master-only
        // tokens are then searched.
        UserIdToken uit = getUserIdToken(mMslClientServiceProvider.getMslUserCredentialRegistryUserId());
        if (uit == null) {
            Log.w(TAG, "User is not logged in");
        }

        try {
            // getMasterToken() is called again under the same lock that guards setCryptoContext
            // and removeCryptoContext, so it returns the same token as mt.
            Set<ServiceToken> serviceTokens = getServiceTokens(getMasterToken(), uit);
            if (serviceTokens.isEmpty()) {
                // no tokens for this master token - user id token, we bail early
                return false;
            }
            for (ServiceToken serviceToken : serviceTokens) {
                // Look for the service token by name.
                if (serviceToken != null) {
                    // The name match ignores case, unlike removal by name, which uses equals.
                    if (serviceName.equalsIgnoreCase(serviceToken.getName())) {
                        Log.d(TAG, "Service token is available " + serviceName);
                        return true;
                    } else {
                        Log.d(TAG, "Service token is found" + serviceToken.getName());
                    }
                }
            }
        } catch (MslException e) {
            Log.e(TAG, "Failed to get service tokens!", e);
        }

        return false;
    }

    /**
     * Verify service tokens.
     *
     * @param serviceTokens the service tokens to verify.
     * @throws MslException if a service token does not verify.
     */
    private void verifyServiceTokens(Set<ServiceToken> serviceTokens) throws MslException {
        // A master-bound token must be bound to a master token that has a stored crypto context. A
        // user-bound token must be bound to a stored user ID token. A token bound to both must
        // pass both checks.
        for (ServiceToken serviceToken : serviceTokens) {
            // Verify master token.
            if (serviceToken.isMasterTokenBound()) {
                Set<MasterToken> masterTokens = cryptoContexts.keySet();
                Iterator<MasterToken> iterator = masterTokens.iterator();

                boolean found = false;
                while (iterator.hasNext()) {
                    MasterToken next = iterator.next();
                    if (serviceToken.isBoundTo(next)) {
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    throw new MslException(MslError.SERVICETOKEN_MASTERTOKEN_NOT_FOUND, "service token master token serial number " + serviceToken.getMasterTokenSerialNumber());
                }
            }

            // Verify user ID token.
            if (serviceToken.isUserIdTokenBound()) {
                Collection<UserIdToken> userIdTokens = this.userIdTokens.values();
                Iterator<UserIdToken> iterator = userIdTokens.iterator();

                boolean found = false;
                while (iterator.hasNext()) {
                    UserIdToken next = iterator.next();
                    if (serviceToken.isBoundTo(next)) {
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    throw new MslException(MslError.SERVICETOKEN_USERIDTOKEN_NOT_FOUND, "service token user ID serial number " + serviceToken.getUserIdTokenSerialNumber());
                }
            }
        }
    }

    /**
     * Save recovery data to allow for profile login recovery after restart.
     */
    private synchronized void saveLastProfileCredentials() {
        // The comparison only chooses the log message. The recovery data below always uses the
        // registry user ID.
        String currentProfileId = mMslClientServiceProvider.getCurrentProfileGuid();
        String lastKnowRegisteredProfileId = mMslClientServiceProvider.getMslUserCredentialRegistryUserId();
        if (currentProfileId != null && currentProfileId.equals(lastKnowRegisteredProfileId)) {
            Log.d(TAG, "Last known profile " + currentProfileId);
        } else {
            Log.d(TAG, "Last known profile " + lastKnowRegisteredProfileId + " is not in sync in user agent " + currentProfileId);
        }

        // When the user ID token is missing, earlier recovery data is kept. A logout is requested
        // only when there is none.
        UserIdToken userIdToken = getUserIdToken(lastKnowRegisteredProfileId);
        if (userIdToken != null) {
            mRenewUserAuthenticationData = new RenewUserAuthenticationData(lastKnowRegisteredProfileId, getMasterToken(), userIdToken);
        } else {
            Log.e(TAG, "Unable to find userID token for last known profile ID. This should NOT happen! Check if we already have renew data!");
            if (mRenewUserAuthenticationData != null) {
                Log.w(TAG, "Unable to find userID token for last known profile ID, but LastProfileCredentials does exist. Continue.");
            } else {
                Log.e(TAG, "Unable to find userID token for last known profile ID AND LastProfileCredentials does NOT exist! This should NOT happen! Log user out!");
                mMslClientServiceProvider.performMslLogout();
            }
        }

        Log.d(TAG, "saveLastProfileCredentials:: recovery data saved " + mRenewUserAuthenticationData);
    }

    /**
     * @return last known renew user authentication data
     */
    public synchronized RenewUserAuthenticationData getRenewUserAuthenticationData() {
        return mRenewUserAuthenticationData;
    }

    /**
     * Clear recovery user authentication data
     */
    public synchronized void clearRenewUserAuthenticationData() {
        mRenewUserAuthenticationData = null;
    }

    /**
     * Save recovery data to allow for user profile login recovery after restart.
     * This is to be called by the app when the MSL store is successfully loaded.
     */
    public void saveLastProfileCredentialsOnMslStoreLoadSuccess() {
        String currentUserId = mMslClientServiceProvider.getLastUserId();
        if (MslClientUtils.isNullOrBlank(currentUserId)) {
            Log.d(TAG, "saveLastProfileCredentialsOnMslStoreLoadSuccess::No profile ID, user is not logged in, do NOT try to recover.");
        } else {
            Log.d(TAG, "saveLastProfileCredentialsOnMslStoreLoadSuccess:: user is logged in, try to recover. Current profile ID: " + currentUserId);
            MasterToken masterToken = getMasterToken();
            UserIdToken userIdToken = getUserIdToken(currentUserId);

            // Recovery data is replaced only when both tokens are found. Otherwise the earlier
            // value stays.
            if (masterToken != null && userIdToken != null) {
                Log.d(TAG, "saveLastProfileCredentialsOnMslStoreLoadSuccess:: recovery data found, we will attempt recovery for " + currentUserId);
                mRenewUserAuthenticationData = new RenewUserAuthenticationData(currentUserId, masterToken, userIdToken);
            } else {
                Log.w(TAG, "saveLastProfileCredentialsOnMslStoreLoadSuccess:: Missing master token/user Id token for profile " + currentUserId);
            }
        }
    }

    private Set<ServiceToken> createServiceTokenSet() {
        Set<ServiceToken> unboundServiceTokens = new HashSet<ServiceToken>();
        return unboundServiceTokens;
    }

    public Map<String, UserIdToken> getUserIdTokens() {
        // This returns the live map. Changes made through it are not persisted by this class.
        return userIdTokens;
    }

    /**
     * @return base 64 encoded MasterToken
     * @throws IOException
     * @throws MslEncoderException
     */
    public String getMasterTokenEncoded() throws IOException, MslEncoderException {
        return toBase64(getMasterToken());
    }


    public byte[] sign(byte[] data) throws WidevineContextException, MslCryptoException {
        // Signing uses the crypto context of the newest master token.
        WidevineCryptoContext cc = (WidevineCryptoContext) cryptoContexts.get(getMasterToken());

        return cc.sign(data);
    }

    private String toBase64(MslEncodable encodable) throws MslEncoderException, IOException {
        // The MSL encoding is JSON, then Base64. saveMslStore stores tokens in this same form.
        return Base64.encodeBytes(encodable.toMslEncoding(mMslEncoderFactory, MslEncoderFormat.JSON));
    }
}
