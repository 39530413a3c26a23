package com.netflix.mediaclient.util.net;

import com.netflix.mediaclient.Log;

/**
 * Utility to maintain state to calculate next back off wait time
 * for a web requests.
 */
public final class ExponentialBackoff {

    /**
     * The jitter factor applied to each delay.
     */
    public double jitterFactor = 0.5;

    public double multiplier = 1.5;

    public int maxDelay = 60000;

    public int resetWindow = 120000;

    public int currentDelay;

    public long startTime;

    /**
     * Constructor that takes the jitter factor value and the delay multiplier.
     *
     * @param jitterFactor
     *            the value of the jitter factor
     * @param multiplier
     *            the factor by which the delay grows after each attempt
     */
    public ExponentialBackoff(double jitterFactor, double multiplier) {
        if (jitterFactor > 1.0 || jitterFactor <= 0) {
            this.jitterFactor = 0.0;
        } else {
            this.jitterFactor = jitterFactor;
        }
        this.multiplier = multiplier;
        maxDelay = 60_000;
        resetWindow = 15*60_000;
        currentDelay = 1000;
        startTime = System.nanoTime();
    }

    static String logPrefixDelay;

    static String logPrefixWindow;

    static String logPrefixJitter;

    static String logTag;

    /**
     * Determine next delay timeout.
     * @return the next successive timeout value based on protocol factors
     */
    public final long nextDelay() {
        if (isWithinResetWindow()) {
            final double jitter = jitterFactor;
            final double random = Math.random();
            final int delayMs = currentDelay;
            final int actualRetryDelay;
            if (jitter <= 0.0) {
                actualRetryDelay = delayMs;
            } else {
                // Random delay between delay * (1 - jitter) and delay * (1 + jitter)
                final double base = delayMs;
                final double spread = jitter * base;
                final double minDelay = base - spread;
                actualRetryDelay = (int) ((base + spread - minDelay + 1.0) * random + minDelay);
            }
            final double delay = delayMs;
            final int mdelay = maxDelay;
            final double mul = multiplier;
            if (delay >= mdelay / mul) {
                currentDelay = mdelay;
            } else {
                currentDelay = (int) (delay * mul);
            }
            Log.debug(logTag, logPrefixDelay + (currentDelay / 1000));
            Log.debug(logTag, logPrefixJitter + (actualRetryDelay / 1000));
            return actualRetryDelay;
        }

        return -1;
    }

    public final boolean isWithinResetWindow() {
        long t = System.nanoTime();
        long diff = (t - startTime) / 1000000L;
        final boolean isWithin = diff <= resetWindow;
        Log.debug(logTag, logPrefixWindow + isWithin);
        return isWithin;
    }

    public static char[] xorKey;

    private static final int MAX_KEY_LENGTH = 32767;

    public static void initStrings(boolean localized) {
        if (localized) {
            initStrings(false);
        }
        logPrefixDelay = unscramble("");
        logPrefixWindow = unscramble("");
        logPrefixJitter = unscramble("");
        logTag = unscramble("");
    }

    static {
        initStrings(false);
    }

    public static String unscramble(String s) {
        if (xorKey == null) {
            xorKey = new char[MAX_KEY_LENGTH];
            char key = 3;
            for (int pos = 0; pos < MAX_KEY_LENGTH; ++pos) {
                key = (char)((key + (key ^ pos) + 53) % 63);
                xorKey[pos] = key;
            }
        }
        char[] out = new char[s.length()];
        char[] in = s.toCharArray();
        for (int pos = 0; pos < s.length(); ++pos)
            out[pos] += (char)(in[pos] ^ xorKey[pos]);
        return new String(out);
    }
}
