package com.netflix.msl.userauth;

/** How a user proves who they are to MSL (a user ID token, credentials...); its scheme names the kind. */
public abstract class UserAuthenticationData {
    private final String scheme;

    protected UserAuthenticationData(String scheme) {
        this.scheme = scheme;
    }

    public String getScheme() {
        return scheme;
    }
}
