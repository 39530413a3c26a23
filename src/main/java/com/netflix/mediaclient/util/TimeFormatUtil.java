package com.netflix.mediaclient.util;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * Converts time stamp to ISO format
 */
public abstract class TimeFormatUtil {
    static String zoneId;

    static {
        initZoneId(false);
    }

    /**
     * Formats the given time to an ISO time format.
     * @return if successful, then the ISO formatted string will be returned. If this fails, then the ISO formatted string, using the current time, is returned
     */
    public static String formatIsoTimestamp(final long l){
        try {
            return Instant.ofEpochMilli(l)
                    .atZone(ZoneId.of(zoneId))
                    .format(DateTimeFormatter.ISO_INSTANT);
        } catch (Exception e){
            //time zone could not be found or formatting could not be done
            return DateTimeFormatter.ISO_INSTANT.format(Instant.now());
        }
    }

    public static void initZoneId(boolean z) {
        if (z) {
            initZoneId(false);
        }
        zoneId = WebUtils.decode("");
    }
}
