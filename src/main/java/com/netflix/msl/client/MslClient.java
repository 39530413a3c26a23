package com.netflix.msl.client;

import com.netflix.android.org.json.JSONObject;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.client.network.NetworkResponse;
import com.netflix.msl.userauth.UserAuthenticationData;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * The MSL client as the platform uses it: the appboot exchange (the device's first request, which
 * brings back server time, user data and the MSL keys), the tokens it then holds for the device
 * and its users, and signing with the device's MSL keys.
 */
public interface MslClient {
    /** Whether appboot must finish before the platform goes on (no stored MSL keys yet). */
    boolean shouldExecuteAppBotSynchronously();

    /** The appboot request body for a device that is already provisioned. */
    JSONObject defaultAppbootRequest(String profileGuid, String userId) throws MslException;

    /** The appboot request body that carries the DRM provisioning data. */
    JSONObject provisioningAppbootRequest(String profileGuid, String userId, byte[] provisioningData) throws MslException;

    /** Sends the appboot request to the network provider's appboot URL; returns the answer. */
    JSONObject appbootRequest(JSONObject request, List<?> requestItems) throws MslErrorException, MslException, IOException;

    /** Sends the appboot request to the given URL (a redirect from an earlier answer). */
    JSONObject appbootRequest(String url, JSONObject request, List<?> requestItems) throws MslErrorException, MslException, IOException;

    /** The user ID token held for the user, or null if the client has none. */
    Object getUserIdToken(String userId);

    /** Forgets the tokens and data held for users (logout). */
    void removeUserData();

    /** The device's master token, encoded. */
    String getMasterTokenEncoded() throws MslException;

    /** Signs the data with the device's MSL keys. */
    byte[] sign(byte[] data) throws MslException;

    /**
     * Sends an API request (its unwrapped payload and headers) to {@code url} for the user, with
     * their MSL authentication data when {@code authenticateUser} is set; returns the answer.
     */
    NetworkResponse apiRequest(String url, byte[] payload, Map<String, String> headers, String userId,
            UserAuthenticationData userAuthData, boolean authenticateUser, Object requestTag,
            List<Object> requestAnnotations, boolean encrypted, boolean synchronous)
            throws MslErrorException, MslException, IOException;

    /** Sends a batch of client-logging events for the user to the logging endpoint; returns the answer. */
    NetworkResponse logCLv2Request(byte[] body, Map<String, String> headers, String userId,
            UserAuthenticationData userAuthData, List<Object> requestAnnotations)
            throws MslErrorException, MslException, IOException;
}
