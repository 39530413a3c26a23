package com.netflix.msl.util;

import com.netflix.msl.crypto.ICryptoContext;
import com.netflix.msl.io.MslEncoderFactory;
import java.util.Random;

/** What an MSL exchange runs with: its random source, its own crypto context and its encoder. */
public abstract class MslContext {
    public abstract Random getRandom();

    public abstract ICryptoContext getMslCryptoContext();

    public abstract MslEncoderFactory getMslEncoderFactory();
}
