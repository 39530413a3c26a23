/*
 * Shared helpers for ESN providers: a locked read of the device's ESN, a length-capped device name
 * built from Build.MANUFACTURER and Build.MODEL, and a sanitizer that maps text onto upper-case
 * letters, digits, '-' and '='. The instance fields hold parts of an ESN for subclasses such as
 * WidevineEsnGenerator, which sets modelPart.
 */
package com.netflix.mediaclient.service.deviceauth.esn;

import android.os.Build;

import com.netflix.mediaclient.repository.RepositoryConstants;
import com.netflix.mediaclient.util.DeviceUtil;

import java.util.Locale;

public abstract class EsnBase implements EsnProvider {
    public static final String defaultPrefix = RepositoryConstants.DEFAULT_PREFIX;
    public static final String INVALID_ESN;
    public static final String CHAR_REPLACEMENT;
    public byte[] keyData;
    public String manufacturerPart;
    public String modelPart;
    public String serialPart;
    public String systemId;
    public String esnValue;
    public String esnType;

    static {
        INVALID_ESN = "";
        CHAR_REPLACEMENT = "";
    }

    /** The device's ESN once the device-auth agent has worked it out, else null. */
    public static String getEsn() {
        // Locks on DeviceUtil.class, so the read of the static esn field is ordered with any other
        // code holding the same lock.
        synchronized (DeviceUtil.class) {
            return DeviceUtil.esn;
        }
    }

    /*
     * Manufacturer (at most 10 characters) followed by the model, cut so that both together take
     * at most 31 characters.
     */
    public static String buildDeviceName() {
        StringBuilder sb = new StringBuilder();
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The number of manufacturer characters counted against the 31-character budget; it stays
        // 10 when the name is cut and becomes 0 when the placeholder is used.
        int manufacturerLength = 10;
        if (manufacturer == null || "".equals(manufacturer.trim())) {
            sb.append(WidevinePluginBadStateException.decode(""));
            manufacturerLength = 0;
        } else if (manufacturer.length() <= 10) {
            manufacturerLength = manufacturer.length();
            sb.append(manufacturer);
        } else {
            sb.append(manufacturer.substring(0, 10));
        }
        sb.append("");
        if (model == null || "".equals(model.trim())) {
            sb.append(WidevinePluginBadStateException.decode(""));
        } else {
            // Example: manufacturer "Samsung" leaves 31 - 7 = 24 characters for the model; a
            // 12-character manufacturer is cut to 10, which leaves 21.
            int maxModelLength = 31 - manufacturerLength;
            if (model.length() <= maxModelLength) {
                sb.append(model);
                return sb.toString();
            }
            sb.append(model.substring(0, maxModelLength));
        }
        return sb.toString();
    }

    /*
     * Upper-cases the value and replaces every character other than A-Z, 0-9, '-' and '=' with '='.
     */
    public static String sanitize(String str) {
        if (str == null || "".equals(str.trim())) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Locale.ENGLISH keeps the upper-casing free of locale rules such as the Turkish dotted i.
        // The loop walks the upper-cased text, whose length can differ from the input, as when 'ß'
        // becomes "SS".
        String upperCase = str.toUpperCase(Locale.ENGLISH);
        for (int i = 0; i < upperCase.length(); i++) {
            char charAt = upperCase.charAt(i);
            // For example "abc.1-x" becomes "ABC=1-X"; non-ASCII letters such as 'É' are replaced
            // with '=' too.
            if ((charAt >= 'A' && charAt <= 'Z') || ((charAt >= '0' && charAt <= '9') || charAt == '-' || charAt == '=')) {
                sb.append(charAt);
            } else {
                sb.append('=');
            }
        }
        return sb.toString();
    }
}
