/*
 * Defines exactly two formats, each a name with a one-byte tag. The constructor is private, so no
 * other instances exist, and the equals used by MslEncoderFactory compares by reference.
 */
package com.netflix.msl.io;

/** An MSL encoding format, by name and its one-byte identifier. */
public final class MslEncoderFormat {
    /**
     * The JSON tag is the '{' byte, the first character of an encoded JSON object.
     */
    public static final MslEncoderFormat JSON = new MslEncoderFormat("JSON", (byte) '{');
    public static final MslEncoderFormat CBOR = new MslEncoderFormat("CBOR", (byte) 0xA0);

    private MslEncoderFormat(final String name, final byte identifier) {
        this.name = name;
        this.identifier = identifier;
    }

    public String name() {
        return name;
    }

    public byte identifier() {
        return identifier;
    }

    @Override
    public String toString() {
        return name;
    }

    private final String name;
    private final byte identifier;
}
