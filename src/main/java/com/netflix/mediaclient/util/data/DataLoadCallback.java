package com.netflix.mediaclient.util.data;

/** Told the data stored under a key: the key, the profile it was saved for, the bytes and when it was saved. */
public interface DataLoadCallback {
    void onDataLoaded(String key, String profileGuid, byte[] data, long timestamp);
}
