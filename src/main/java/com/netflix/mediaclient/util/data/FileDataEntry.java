package com.netflix.mediaclient.util.data;

import java.io.File;

/** An item that FileDataStore keeps as one file: its key is the file's name. */
public class FileDataEntry implements DataEntry {
    public final String key;
    /** The profile the item was saved for; null if none. */
    public final String profileGuid;
    /** When the item was saved (the file's last modification), in ms since the epoch. */
    public final long timestamp;
    public final long size;

    public FileDataEntry(File file) {
        this.key = file.getName();
        int separator = key.indexOf(FileDataStore.PROFILE_SEPARATOR);
        this.profileGuid = separator >= 0 && separator < key.length() - 1 ? key.substring(separator + 1) : null;
        this.timestamp = file.lastModified();
        this.size = file.length();
    }

    @Override
    public String getKey() {
        return key;
    }
}
