package com.netflix.msl.util;

import java.util.Random;

/**
 * MSL utility methods.
 */
public class MslUtils {
    /**
     * Returns true if {@code a} is equivalent to {@code b} in length and
     * content, without leaking information about their differences through
     * timing.
     * 
     * @param a compared value.
     * @param b compared value.
     * @return true if {@code a} is equivalent to {@code b}.
     */
    public static boolean safeEquals(final byte[] a, final byte[] b) {
        // Check lengths.
        if (a.length != b.length) return false;
        
        // Check content.
        int result = 0;
        // Every byte is visited with no early exit, so the loop time depends only on the length.
        // Any differing bit leaves result non-zero. The early length check does return at once on
        // a mismatch. Null arrays throw NullPointerException.
        for (int i = 0; i < a.length; ++i) {
            result = result | (a[i] ^ b[i]);
        }
        return result == 0;
    }

    /**
     * <p>Returns a random number from the context's random source in the
     * range of [0, 2^53] suitable for use in numeric JSON values, which are
     * transmitted as 64-bit floating point values with a 52-bit mantissa.</p>
     * 
     * @param ctx MSL context.
     * @return a random number in the range [0, 2^53].
     */
    public static long getRandomLong(final MslContext ctx) {
        final long MAX_LONG_VALUE = 9007199254740992L; // 2^53
        
        final boolean powerOfTwo = isPowerOf2(MAX_LONG_VALUE);
        final Random random = ctx.getRandom();
        while (true) {
            // Without a mask, out-of-range values are rejected and the loop draws again.
            long value = random.nextLong();
            
            // If power of two, use a bit mask.
            if (powerOfTwo) value &= MAX_LONG_VALUE - 1;
            
            // Check value validity.
            if (value >= 0 && value <= MAX_LONG_VALUE)
                return value;
        }
    }
    
    /**
     * Returns true if the provided value is a power of 2.
     * 
     * @param value input value.
     * @return true if the input value is a power of 2.
     */
    private static boolean isPowerOf2(final long value) {
        if (value < 0) return false;
        if (value == 0) return true;
        return value != 0 && (value & (value - 1)) == 0;
    }
}
