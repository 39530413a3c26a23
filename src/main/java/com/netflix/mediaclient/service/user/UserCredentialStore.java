/*
 * Keeps the current user token in memory, persists it through PrefsUtils when it changes, and
 * answers MSL credential lookups by consulting the MslAgent fetched from the service locator.
 * setToken and clearToken are synchronized on the instance, while getToken and
 * getAuthenticationData read userToken without that lock.
 */
package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.AgentBase;
import com.netflix.mediaclient.service.ServiceLocator;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.service.msl.MslAgent;
import com.netflix.mediaclient.service.msl.MslAppbootAgent;
import com.netflix.mediaclient.util.PrefsUtils;
import com.netflix.mediaclient.util.StringUtils2;
import com.netflix.msl.userauth.UserAuthenticationData;

public final class UserCredentialStore implements MSLUserCredentialRegistry {
    static String tokenPrefKey;
    static String toStringPrefix;
    static String tokenFoundMessage;
    static String placeholderToken;
    static String toStringSuffix;
    static String noTokenMessage;
    static String toStringHashLabel;
    static String logTag;
    public String userToken;
    public final Context context;
    public final ServiceLocator services;

    static {
        initStrings(false);
    }

    public UserCredentialStore(Context context, ServiceLocator services) {
        this.context = context;
        this.services = services;
    }

    @Override
    public String getToken() {
        return this.userToken;
    }

    @Override
    public UserAuthenticationData getAuthenticationData() {
        // The agent is looked up on each call rather than cached, so a missing agent simply yields
        // null.
        MslAgent mslAgent = (MslAgent) this.services.get(MslAgent.class);
        if (mslAgent == null || ((AgentBase) mslAgent).isReady()) {
            return null;
        }
        String token = this.userToken;
        // A token that StringUtils2 treats as blank is logged as a warning before returning.
        if (StringUtils2.isBlank(token)) {
            Log.warn(logTag, noTokenMessage);
            return null;
        }
        // A match only writes a debug log, and the method returns null on this path too.
        if (((MslAppbootAgent) mslAgent).hasUserIdToken(token)) {
            Log.debug(logTag, tokenFoundMessage);
        }
        return null;
    }

    public synchronized void setToken(String token) {
        // A null current token counts as a change even when the new token is also null, so setting
        // null twice removes the stored key both times. An equal non-null token skips all
        // persistence.
        boolean userChanged = this.userToken == null || !this.userToken.equals(token);
        this.userToken = token;
        if (userChanged) {
            clearToken();
            if (this.userToken == null) {
                Log.warn(logTag, "");
                // A null token deletes the stored preference rather than writing null.
                PrefsUtils.remove(this.context, tokenPrefKey);
            } else if (!placeholderToken.equals(this.userToken)) {
                // When the token equals the decoded placeholder value, nothing is written, so
                // whatever was stored before stays in preferences.
                PrefsUtils.putString(this.context, tokenPrefKey, token);
            }
        }
    }

    public synchronized void clearToken() {
    }

    @Override
    public String toString() {
        // Includes the identity-based hashCode, since this class does not override it, which tells
        // instances apart in logs.
        return new StringBuilder(toStringPrefix).append(this.userToken).append(toStringHashLabel).append(hashCode()).append(toStringSuffix).toString();
    }

    // Decodes the log messages, preference key and toString labels.
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        toStringPrefix = StringDecryptor.decode("");
        placeholderToken = StringDecryptor.decode("");
        tokenPrefKey = StringDecryptor.decode("");
        logTag = StringDecryptor.decode("");
        tokenFoundMessage = StringDecryptor.decode("");
        toStringHashLabel = StringDecryptor.decode("");
        toStringSuffix = StringDecryptor.decode("");
        noTokenMessage = StringDecryptor.decode("");
    }
}
