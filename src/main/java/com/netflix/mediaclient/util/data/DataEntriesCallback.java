package com.netflix.mediaclient.util.data;

/** Told the entries a data store holds; null or empty when it holds none. */
public interface DataEntriesCallback {
    void onEntriesLoaded(DataEntry[] entries);
}
