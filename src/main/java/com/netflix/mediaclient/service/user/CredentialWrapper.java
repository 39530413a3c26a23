/*
 * Wraps a user token and its authentication data as an MSL user credential registry, returning
 * both exactly as given at construction. The third constructor argument is stored as a field.
 * toString prints the token and the type of the authentication data.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.games.player.profiles.ToStringHelper;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.msl.userauth.UserAuthenticationData;

class CredentialWrapper implements MSLUserCredentialRegistry {
    static String toStringPrefix;
    static String authDataLabel;
    static String noAuthDataText;
    final String credentialToken;
    final UserAuthenticationData authData;
    final MSLUserCredentialRegistry registry;

    static {
        initStrings(false);
    }

    /**
     * No argument is checked, so token and authentication data may be null and are then returned
     * as null.
     */
    public CredentialWrapper(String str, UserAuthenticationData userAuthenticationData, MSLUserCredentialRegistry mSLUserCredentialRegistry) {
        this.credentialToken = str;
        this.authData = userAuthenticationData;
        this.registry = mSLUserCredentialRegistry;
    }

    @Override
    public String getToken() {
        return this.credentialToken;
    }

    @Override
    public UserAuthenticationData getAuthenticationData() {
        return this.authData;
    }

    @Override
    public String toString() {
        UserAuthenticationData userAuthenticationData = this.authData;
        // Only the simple class name of the authentication data is printed, never its contents. A
        // null value prints the decoded placeholder text instead.
        String simpleName = userAuthenticationData != null ? userAuthenticationData.getClass().getSimpleName() : noAuthDataText;
        return ToStringHelper.appendAndClose(new StringBuilder(toStringPrefix).append(this.credentialToken).append(authDataLabel), simpleName, '}');
    }

    // Decodes the toString labels.
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        toStringPrefix = StringDecryptor.decode("");
        noAuthDataText = StringDecryptor.decode("");
        authDataLabel = StringDecryptor.decode("");
    }
}
