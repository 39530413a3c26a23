package com.netflix.mediaclient.util.data;

/** One stored item of a data store (FileDataStore keeps FileDataEntry). */
public interface DataEntry {
    /** The key the item is loaded and removed by. */
    String getKey();
}
