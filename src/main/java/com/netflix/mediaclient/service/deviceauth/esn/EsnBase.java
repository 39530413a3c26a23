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
        synchronized (DeviceUtil.class) {
            return DeviceUtil.esn;
        }
    }

    /*
     * Manufacturer (at most 10 characters) followed by the model, cut so that both together take
     * at most 31 characters.
     */
    public static String buildDeviceName() {
        String replaceAll;
        StringBuilder sb = new StringBuilder();
        String str = Build.MANUFACTURER;
        String str2 = Build.MODEL;
        int i = 10;
        if (str == null || "".equals(str.trim())) {
            sb.append(WidevinePluginBadStateException.decode(""));
            i = 0;
        } else if (str.length() <= 10) {
            i = str.length();
            sb.append(str);
        } else {
            sb.append(str.substring(0, 10));
        }
        sb.append("");
        if (str2 == null || "".equals(str2.trim())) {
            sb.append(WidevinePluginBadStateException.decode(""));
        } else {
            int i2 = 31 - i;
            if (str2.length() <= i2) {
                sb.append(str2);
                return sb.toString();
            }
            replaceAll = str2.substring(0, i2);
            sb.append(replaceAll);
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
        String upperCase = str.toUpperCase(Locale.ENGLISH);
        for (int i = 0; i < upperCase.length(); i++) {
            char charAt = upperCase.charAt(i);
            if ((charAt >= 'A' && charAt <= 'Z') || ((charAt >= '0' && charAt <= '9') || charAt == '-' || charAt == '=')) {
                sb.append(charAt);
            } else {
                sb.append('=');
            }
        }
        return sb.toString();
    }
}
