package com.netflix.mediaclient.service.msl;

import com.netflix.msl.userauth.UserAuthenticationData;

/** The user an MSL request is sent for: their id (token) and, when they must prove it, their MSL authentication data. */
public interface MSLUserCredentialRegistry {
    String getToken();

    UserAuthenticationData getAuthenticationData();
}
