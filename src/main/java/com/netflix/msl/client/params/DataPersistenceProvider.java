package com.netflix.msl.client.params;

/** Where the MSL client keeps its stores (MSL tokens, ECC and RSA key stores) between runs, as text. */
public interface DataPersistenceProvider {
    String loadMslStore();

    void saveMslStore(String mslStore);

    String loadEccStore();

    void saveEccStore(String eccStore);

    String loadRsaStore();

    void saveRsaStore(String rsaStore);
}
