/*
 * Gson model for a recaptcha setup: a site key and a timeout in milliseconds, read from the keys
 * siteKey and timeoutMs, with a labelled toString.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game.login;

import com.google.gson.annotations.SerializedName;
import com.netflix.games.player.profiles.ToStringHelper;

public class AcquisitionRecaptchaConfiguration {
    static String timeoutLabel;
    static String toStringPrefix;
    @SerializedName("siteKey")
    public String siteKey;
    @SerializedName("timeoutMs")
    public int timeoutMs;

    static {
        initStrings(false);
    }

    @Override
    public final String toString() {
        return ToStringHelper.appendAndClose(new StringBuilder(toStringPrefix).append(this.siteKey).append(timeoutLabel), this.timeoutMs, '}');
    }

    // Decodes the toString labels.
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        toStringPrefix = AcquisitionTextInputConfiguration.decode("");
        timeoutLabel = AcquisitionTextInputConfiguration.decode("");
    }
}
