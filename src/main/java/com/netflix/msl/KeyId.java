package com.netflix.msl;

import java.util.Arrays;

/** The id of a key held in a DRM crypto session. */
public final class KeyId {
    private final byte[] id;

    public KeyId(byte[] id) {
        this.id = id;
    }

    public byte[] get() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyId && Arrays.equals(id, ((KeyId) other).id);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(id);
    }
}
