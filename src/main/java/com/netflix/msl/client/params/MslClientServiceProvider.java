/*
 * Interface through which the MSL client reaches the platform. AppbootMslClient takes its key
 * request, data store, crypto manager and network provider from here; the other methods report
 * handled exceptions and cover logout, tokens and ESN migration.
 */
package com.netflix.msl.client.params;

import com.netflix.msl.keyx.WidevineKeyRequestData;

import java.util.Map;

/** What the platform gives the MSL client: its user, its stores, its crypto and its network. */
public interface MslClientServiceProvider {
    String getCurrentProfileGuid();

    /**
     * AppbootMslClient calls this only while it holds no master token, and keeps the result until
     * an answer carries a keyResponse.
     */
    WidevineKeyRequestData getKeyRequestData();

    String getLastUserId();

    String getMslUserCredentialRegistryUserId();

    DataPersistenceProvider getDataPersistenceProvider();

    CryptoManagerProvider getCryptoManagerProvider();

    CryptoManagerProvider getCryptoManagerProvider(String name);

    NetworkProvider getNetworkProvider();

    void logHandledException(String message, Throwable throwable, Map<String, String> params, boolean isSessionResynced);

    void performMslLogout();

    void requestEsnMigrationWhenPossible();

    void restorePreviousStateOnEsnMigrationFailure(String esn);

    void clearAllAuthorizationTokens();

    String getEsnFromEsnMigrationProvider(String esn);
}
