package com.netflix.msl.io;

/** Something that writes itself as an MSL object and as its encoding. */
public interface MslEncodable {
    byte[] toMslEncoding(MslEncoderFactory encoder, MslEncoderFormat format) throws MslEncoderException;

    MslObject toMslObject(MslEncoderFactory encoder, MslEncoderFormat format) throws MslEncoderException;
}
