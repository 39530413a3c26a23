package com.netflix.msl.util;

import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.entityauth.EntityAuthenticationScheme;

/** Checks on entities: revoked, allowed to use a scheme, device identity. */
public interface AuthenticationUtils {
    boolean isEntityRevoked(String identity);

    boolean isSchemePermitted(String identity, EntityAuthenticationScheme scheme);

    void performDeviceIdentityChecks(String identity, EntityAuthenticationScheme scheme) throws MslEntityAuthException;
}
