package com.netflix.mediaclient.repository;

/**
 * Constants shared by the stores of this package and the ESN code.
 */
public final class RepositoryConstants {
    /** The default ESN prefix (EsnBase.defaultPrefix), a hidden string. */
    public static final String DEFAULT_PREFIX = StringDecoder.decode("");

    private RepositoryConstants() {
    }
}
