/*
 * Decides whether an event should be flushed once more than a set time has passed since a start
 * timestamp. It also holds the string decoder that the other flushers and events in this package
 * use to fill their static log messages. Time comes from SystemClock.elapsedRealtime, so the start
 * timestamp must come from that same clock.
 */
package com.netflix.mediaclient.service.logging.event;

import android.os.SystemClock;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.logging.flush.FlushListener;

public class ElapsedTimeFlusher implements FlushListener {

    static {
        initStrings(false);
    }

    public ElapsedTimeFlusher(FlushableEvent event, long timeLimit) {
        super();
        this.event = event;
        this.limit = timeLimit;
    }

    /*
     * Strings
     */
    static String elapsedPrefix;
    static String belowLimitSeparator;
    static String aboveLimitSeparator;

    /*
     * Fields
     */
    final FlushableEvent event;
    private final long limit;
    
    @Override
    public boolean checkFlush(int totalCount, long startTimestamp) {
        long elapsed = SystemClock.elapsedRealtime() - startTimestamp;
        
        // The limit is exclusive: with a limit of 1000 and a start exactly 1000 ms ago, elapsed
        // equals the limit and nothing is flushed, while at 1001 ms it flushes.
        if (elapsed > this.limit) { 
            Log.debug(event.tag, elapsedPrefix + elapsed + aboveLimitSeparator + this.limit);
            return true;
        }

        Log.debug(event.tag, elapsedPrefix + elapsed + belowLimitSeparator + this.limit);
        return false;
    }

    /*
     * Initializes the string constants.
     */
    public static void initStrings(boolean lazyInitMode) {
        if (lazyInitMode) {
            initStrings(false);
        }

        ElapsedTimeFlusher.belowLimitSeparator = ElapsedTimeFlusher.decodeString("");
        ElapsedTimeFlusher.elapsedPrefix = ElapsedTimeFlusher.decodeString("");
        ElapsedTimeFlusher.aboveLimitSeparator = ElapsedTimeFlusher.decodeString("");
    }

    /*
     * Obfuscation/deobfuscation helper: XORs each character with a generated key table.
     */
    public static char[] decodeTable;
	public static String decodeString(String string) {
		// The table is built on the first call and reused after that. Each entry lies in 0 to 62
		// because key stays non-negative and is reduced modulo 63.
		if(ElapsedTimeFlusher.decodeTable == null) {
			ElapsedTimeFlusher.decodeTable = new char[0x7FFF];
			int key = 3;
			int index = 0;
			while(index < 0x7FFF) {
				key = (key + (key ^ index) + 53) % 63;
				ElapsedTimeFlusher.decodeTable[index] = (char) key;
				++index;
			}
		}

		char[] decoded = new char[string.length()];
		char[] chars = string.toCharArray();
		int position = 0;

		// Character i is paired with table entry i, so an input must be no longer than 0x7FFF
		// characters. The zero-filled output array makes the += a plain store of the result.
		while(position < string.length()) {
			decoded[position] += (char) (chars[position] ^ ElapsedTimeFlusher.decodeTable[position]);
			++position;
		}

		return new String(decoded);
	}


}
