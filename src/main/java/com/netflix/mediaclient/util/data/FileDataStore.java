package com.netflix.mediaclient.util.data;

import com.netflix.mediaclient.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps byte items as files in one directory (the CL events waiting to be sent): each item is a
 * file named by its key and, after {@link #PROFILE_SEPARATOR}, the profile it was saved for.
 * Callers synchronize on the store.
 */
public class FileDataStore {
    static final char PROFILE_SEPARATOR = '_';
    private static final String TAG = "nf_filestore";

    public final File directory;
    /** The items found by the last {@link #scanDirectory(File)}, by key. */
    public final Map<String, FileDataEntry> entries = new LinkedHashMap<>();
    /** The bytes the items found by the last scan take. */
    public long totalSize;

    public FileDataStore(File directory) {
        this.directory = directory;
    }

    /** Adds each file of [dir] to {@link #entries} and its size to {@link #totalSize}. */
    public void scanDirectory(File dir) {
        entries.clear();
        totalSize = 0;
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                FileDataEntry entry = new FileDataEntry(file);
                entries.put(entry.key, entry);
                totalSize += entry.size;
            }
        }
    }

    /** Stores [data] under [key] for [profileGuid]; returns the key it is loaded by, or null if it could not be written. */
    public String save(String key, byte[] data, String profileGuid) {
        if (!directory.exists() && !directory.mkdirs()) {
            Log.error(TAG, "no directory " + directory.getAbsolutePath());
            return null;
        }
        String suffix = profileGuid != null ? PROFILE_SEPARATOR + profileGuid : "";
        File file = new File(directory, key + suffix);
        // Two items saved in the same millisecond get different names.
        for (int i = 1; file.exists(); i++) {
            file = new File(directory, key + "." + i + suffix);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            Log.errorWithThrowable(TAG, e, "not saved");
            file.delete();
            return null;
        }
        FileDataEntry entry = new FileDataEntry(file);
        entries.put(entry.key, entry);
        return entry.key;
    }

    /** Reads the item stored under [key] and hands it to [callback]; the data is null if there is none. */
    public void load(String key, DataLoadCallback callback) {
        File file = new File(directory, key);
        byte[] data = null;
        FileDataEntry entry = new FileDataEntry(file);
        if (file.isFile()) {
            try {
                data = Files.readAllBytes(file.toPath());
            } catch (IOException e) {
                Log.errorWithThrowable(TAG, e, "not loaded");
            }
        }
        callback.onDataLoaded(key, entry.profileGuid, data, entry.timestamp);
    }

    /** Deletes the item stored under [key]. */
    public void remove(String key) {
        entries.remove(key);
        File file = new File(directory, key);
        if (file.exists() && !file.delete()) {
            Log.warn(TAG, "not removed " + key);
        }
    }
}
