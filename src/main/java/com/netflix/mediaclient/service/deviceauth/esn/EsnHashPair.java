/*
 * Immutable value that pairs an ESN string with a hash string. Equality and hashing both follow
 * the two fields, and its text form is the JSON that EsnJsonUtil builds; EsnProvider2 stores this
 * JSON as the ESN hash record.
 */
package com.netflix.mediaclient.service.deviceauth.esn;

import java.util.Objects;

public final class EsnHashPair {
    public final String esn;

    public final String hash;

    public EsnHashPair(final String esn, final String hash) {
        this.esn = esn;
        this.hash = hash;
    }

    @Override
    public final boolean equals(final Object other) {
        boolean result = true;
        if (this == other) {
            return result;
        }

        if (other != null) {
            final Class<?> oClass = other.getClass();
            // The class must match exactly, so an object of any other class, subclass or not,
            // never equals this one, even when its fields are the same.
            if (EsnHashPair.class == oClass) {
                final EsnHashPair that = (EsnHashPair) other;
                if (!Objects.equals(this.esn, that.esn)) {
                    result = false;
                } else if (!Objects.equals(this.hash, that.hash)) {
                    result = false;
                }
                return result;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes in the same two fields that equals compares, so any two equal pairs give the same
        // hash code.
        return Objects.hash(false, this.esn, this.hash);
    }

    @Override
    public final String toString() {
        final String result =
                EsnJsonUtil.toJson(this);
        return result;
    }
}
