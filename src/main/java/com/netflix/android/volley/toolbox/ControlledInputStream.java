/*
 * Filters a stream so its bytes come out no faster than a process-wide rate held in a static
 * volatile field. Each read adds the bytes it got to a running count. If that count is ahead of
 * the time elapsed since the stream was made, the read sleeps for the difference.
 */
package com.netflix.android.volley.toolbox;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A response stream read no faster than the set network speed (a debug setting that simulates a
 * slow network; 0 or less reads at full speed).
 */
public class ControlledInputStream extends FilterInputStream {
    private static volatile long networkSpeedInBitsPerSecond;

    /**
     * The clock starts when the stream is made, not at the first read, so any delay before reading
     * counts as allowance.
     */
    private final long startTime = System.nanoTime();
    private long bytesRead;

    public ControlledInputStream(InputStream in) {
        super(in);
    }

    public static void setNetworkSpeedInBitsPerSecond(long bitsPerSecond) {
        networkSpeedInBitsPerSecond = bitsPerSecond;
    }

    public static void setNetworkSpeedInBitsPerSecond(int bitsPerSecond) {
        setNetworkSpeedInBitsPerSecond((long) bitsPerSecond);
    }

    public static long getNetworkSpeedInBitsPerSecond() {
        return networkSpeedInBitsPerSecond;
    }

    @Override
    public int read() throws IOException {
        int value = super.read();
        if (value >= 0) {
            throttle(1);
        }
        return value;
    }

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        int read = super.read(buffer, offset, count);
        if (read > 0) {
            throttle(read);
        }
        return read;
    }

    // Sleeps until the bytes read so far fit the set speed.
    private void throttle(int count) throws IOException {
        bytesRead += count;
        long bitsPerSecond = networkSpeedInBitsPerSecond;
        // Bytes are still counted while the speed is 0 or less, so setting a speed partway through
        // a stream may make the next read sleep to catch up.
        if (bitsPerSecond <= 0) {
            return;
        }
        // At 80,000 bits per second, 10,000 bytes are due at 10,000 * 8 * 1e9 / 80,000 = 1e9 ns;
        // if 0.4 s have passed, the read sleeps 600 ms.
        long dueNanos = bytesRead * 8L * 1_000_000_000L / bitsPerSecond;
        long aheadMillis = (dueNanos - (System.nanoTime() - startTime)) / 1_000_000L;
        if (aheadMillis > 0) {
            try {
                Thread.sleep(aheadMillis);
            } catch (InterruptedException e) {
                // The interrupt flag is restored before wrapping, so callers further up still see
                // that the thread was interrupted.
                Thread.currentThread().interrupt();
                throw new IOException(e);
            }
        }
    }
}
