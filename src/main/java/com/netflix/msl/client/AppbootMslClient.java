package com.netflix.msl.client;

import com.netflix.android.org.json.JSONObject;
import com.netflix.msl.CryptoSession;
import com.netflix.msl.KeyId;
import com.netflix.msl.MslError;
import com.netflix.msl.MslException;
import com.netflix.msl.client.network.ISimpleUrlConnection;
import com.netflix.msl.client.network.NetworkResponse;
import com.netflix.msl.client.params.DataPersistenceProvider;
import com.netflix.msl.client.params.MslClientServiceProvider;
import com.netflix.msl.client.params.NetworkProvider;
import com.netflix.msl.keyx.WidevineKeyRequestData;
import com.netflix.msl.userauth.UserAuthenticationData;
import com.netflix.msl.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The MSL client as far as the SDK has the MSL protocol: appboot is a JSON exchange with the
 * network provider's appboot URL (the device's ESN, the profile and user it asks for, the DRM
 * provisioning data), sent and read through the provider's own connection. Appboot carries the
 * Widevine key exchange: the request holds the DRM session's key request ("keyRequest"), the
 * answer's "keyResponse" {masterToken, keyResponse, encryptionKeyId, hmacKeyId} loads the MSL keys
 * into that DRM session and gives the device's master token; signing uses the HMAC key there.
 * It holds no MSL user ID tokens: it has no MSL message layer (entity auth, user auth, token
 * stores). API and logging requests go the same way: their unwrapped payload and headers
 * to the request's URL.
 */
final class AppbootMslClient implements MslClient {
    private static final String KEY_ESN = "esn";
    private static final String KEY_PROFILE_GUID = "profileGuid";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_PROVISIONING_DATA = "provisioningData";
    private static final String KEY_KEY_REQUEST = "keyRequest";
    private static final String KEY_KEY_RESPONSE = "keyResponse";
    private static final String KEY_MASTER_TOKEN = "masterToken";
    private static final String KEY_ENCRYPTION_KEY_ID = "encryptionKeyId";
    private static final String KEY_HMAC_KEY_ID = "hmacKeyId";
    private static final int TIMEOUT_MS = 10000;

    private final String esn;
    private final MslClientServiceProvider serviceProvider;

    /** The key exchange under way (its DRM session and key request), and what the last one gave. */
    private WidevineKeyRequestData pendingKeyRequest;
    private volatile String masterToken;
    private volatile CryptoSession cryptoSession;
    private volatile KeyId hmacKeyId;

    AppbootMslClient(String esn, MslClientServiceProvider serviceProvider) {
        this.esn = esn;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public boolean shouldExecuteAppBotSynchronously() {
        // With no stored MSL data the device has never booted: appboot must finish first.
        DataPersistenceProvider store = serviceProvider.getDataPersistenceProvider();
        String mslStore = store == null ? null : store.loadMslStore();
        return mslStore == null || mslStore.trim().isEmpty();
    }

    @Override
    public JSONObject defaultAppbootRequest(String profileGuid, String userId) throws MslException {
        try {
            JSONObject request = new JSONObject();
            request.put(KEY_ESN, esn);
            request.putOpt(KEY_PROFILE_GUID, profileGuid);
            request.putOpt(KEY_USER_ID, userId);
            if (masterToken == null) {
                pendingKeyRequest = serviceProvider.getKeyRequestData();
                request.put(KEY_KEY_REQUEST, Base64.encode(pendingKeyRequest.getKeyRequest()));
            }
            return request;
        } catch (org.json.JSONException e) {
            throw new MslException(MslError.MSL_PARSE_ERROR, e);
        }
    }

    @Override
    public JSONObject provisioningAppbootRequest(String profileGuid, String userId, byte[] provisioningData) throws MslException {
        JSONObject request = defaultAppbootRequest(profileGuid, userId);
        try {
            request.put(KEY_PROVISIONING_DATA, Base64.encode(provisioningData));
            return request;
        } catch (org.json.JSONException e) {
            throw new MslException(MslError.MSL_PARSE_ERROR, e);
        }
    }

    @Override
    public JSONObject appbootRequest(JSONObject request, List<?> requestItems) throws MslException, IOException {
        // The platform id path part stays empty: the device's identity goes in the body.
        URL url = serviceProvider.getNetworkProvider().getAppbootUri("");
        return appbootRequest(url.toString(), request, requestItems);
    }

    @Override
    public JSONObject appbootRequest(String url, JSONObject request, List<?> requestItems) throws MslException, IOException {
        NetworkProvider networkProvider = serviceProvider.getNetworkProvider();
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        ISimpleUrlConnection connection = networkProvider.createSimpleURLConnection(url, headers, null, null);
        connection.setTimeout(TIMEOUT_MS);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.toString().getBytes(StandardCharsets.UTF_8));
        }
        byte[] body = readAll(connection);
        try {
            JSONObject answer = new JSONObject(new String(body, StandardCharsets.UTF_8));
            JSONObject keyResponse = answer.optJSONObject(KEY_KEY_RESPONSE);
            if (keyResponse != null && pendingKeyRequest != null) {
                KeyId encryptionKeyId = new KeyId(Base64.decode(keyResponse.getString(KEY_ENCRYPTION_KEY_ID)));
                KeyId newHmacKeyId = new KeyId(Base64.decode(keyResponse.getString(KEY_HMAC_KEY_ID)));
                cryptoSession = serviceProvider.getCryptoManagerProvider().updateKeyResponse(pendingKeyRequest,
                        Base64.decode(keyResponse.getString(KEY_KEY_RESPONSE)), hmacKeyId, encryptionKeyId);
                hmacKeyId = newHmacKeyId;
                masterToken = keyResponse.getString(KEY_MASTER_TOKEN);
                pendingKeyRequest = null;
            }
            return answer;
        } catch (org.json.JSONException e) {
            throw new MslException(MslError.MSL_PARSE_ERROR, e);
        }
    }

    @Override
    public Object getUserIdToken(String userId) {
        // No MSL user ID tokens are held (see the class comment).
        return null;
    }

    @Override
    public void removeUserData() {
        DataPersistenceProvider store = serviceProvider.getDataPersistenceProvider();
        if (store != null) {
            store.saveMslStore(null);
        }
    }

    @Override
    public String getMasterTokenEncoded() throws MslException {
        if (masterToken == null) {
            throw new MslException(MslError.ENTITY_NOT_FOUND, "no MSL master token is held");
        }
        return masterToken;
    }

    @Override
    public byte[] sign(byte[] data) throws MslException {
        if (cryptoSession == null) {
            throw new MslException(MslError.ENTITY_NOT_FOUND, "no MSL keys are held to sign with");
        }
        return serviceProvider.getCryptoManagerProvider().sign(cryptoSession, hmacKeyId, data);
    }

    @Override
    public NetworkResponse apiRequest(String url, byte[] payload, Map<String, String> headers, String userId,
            UserAuthenticationData userAuthData, boolean authenticateUser, Object requestTag,
            List<Object> requestAnnotations, boolean encrypted, boolean synchronous) throws IOException {
        return post(url, payload, headers);
    }

    @Override
    public NetworkResponse logCLv2Request(byte[] body, Map<String, String> headers, String userId,
            UserAuthenticationData userAuthData, List<Object> requestAnnotations) throws IOException {
        NetworkProvider networkProvider = serviceProvider.getNetworkProvider();
        return post(networkProvider.getClientLoggingUri(networkProvider.getFullLoggingPath()), body, headers);
    }

    private NetworkResponse post(String url, byte[] payload, Map<String, String> headers) throws IOException {
        Map<String, String> requestHeaders = headers == null ? new HashMap<>() : new HashMap<>(headers);
        ISimpleUrlConnection connection = serviceProvider.getNetworkProvider().createSimpleURLConnection(url, requestHeaders, null, null);
        connection.setTimeout(TIMEOUT_MS);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(payload == null ? new byte[0] : payload);
        }
        return new NetworkResponse(readAll(connection), new HashMap<>());
    }

    private static byte[] readAll(ISimpleUrlConnection connection) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                body.write(buffer, 0, read);
            }
        }
        return body.toByteArray();
    }
}
