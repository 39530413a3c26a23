/*
 * Gson model holding a default language string and two string arrays, read from the JSON keys
 * default, tags and localizedNames. toString prints all three with static labels.
 */
package com.netflix.mediaclient.service.webclient.model.leafs;

import com.google.gson.annotations.SerializedName;
import com.netflix.games.player.profiles.ToStringHelper;

import java.util.Arrays;

public final class NrmLanguagesData {
    static String localizedNamesLabel;
    static String toStringPrefix;
    static String tagsLabel;
    /**
     * The JSON key is default, which is a Java keyword, so the field takes another name.
     */
    @SerializedName("default")
    public String defaultLanguage;
    @SerializedName("localizedNames")
    public String[] localizedNames;
    @SerializedName("tags")
    public String[] tags;

    static {
        initStrings(false);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints a missing array as null rather than throwing.
        return ToStringHelper.appendAndClose(new StringBuilder(toStringPrefix).append(this.defaultLanguage).append(tagsLabel).append(Arrays.toString(this.tags)).append(localizedNamesLabel), Arrays.toString(this.localizedNames), '}');
    }

    // Decodes the toString labels.
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        toStringPrefix = AccountProfiles.decryptString("");
        localizedNamesLabel = AccountProfiles.decryptString("");
        tagsLabel = AccountProfiles.decryptString("");
    }
}
