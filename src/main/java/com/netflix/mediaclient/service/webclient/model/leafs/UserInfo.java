/*
 * Represents a user's GUID, profile name and non-member flag, built either from a JSON string or
 * directly from values, and turned back into JSON by toString. Parsing never throws: errors are
 * logged and the affected fields keep fallback values.
 */
package com.netflix.mediaclient.service.webclient.model.leafs;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.util.StringUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfo implements User {
    static String TAG;
    static String USER_GUID_KEY;
    static String PARSE_ERROR_SEPARATOR;
    static String TO_STRING_FORMAT;
    static String NON_MEMBER_KEY;
    static String PROFILE_NAME_KEY;
    static String PARSE_ERROR_PREFIX;
    static String SERIALIZE_ERROR_PREFIX;
    public final String userGuid;
    public final String profileName;
    public final boolean nonMember;

    static {
        initStrings(false);
    }

    public UserInfo(String str) {
        // Fields keep their defaults for any value not read before a parse error.
        String guid = null;
        String name = null;
        boolean isNonMember = false;
        try {
            // A blank input parses as an empty object, so every key is absent and the user comes
            // out with a null GUID, a null name and nonMember true.
            JSONObject jSONObject = StringUtils2.isBlank(str) ? new JSONObject() : new JSONObject(str);
            guid = !jSONObject.isNull(USER_GUID_KEY) ? jSONObject.getString(USER_GUID_KEY) : null;
            name = !jSONObject.isNull(PROFILE_NAME_KEY) ? jSONObject.getString(PROFILE_NAME_KEY) : null;
            // An absent or null key means non-member. Input {} gives true, while malformed text
            // such as { throws before this line and leaves the fallback false.
            isNonMember = !jSONObject.isNull(NON_MEMBER_KEY) ? jSONObject.getBoolean(NON_MEMBER_KEY) : true;
        } catch (JSONException e) {
            // The whole input string is written to the debug log. Since each getter can throw,
            // fields read before the failure keep their parsed values while later ones keep the
            // fallbacks.
            Log.debug(TAG, new StringBuilder(PARSE_ERROR_PREFIX).append(str).append(PARSE_ERROR_SEPARATOR).append(e).toString());
        }
        this.userGuid = guid;
        this.profileName = name;
        this.nonMember = isNonMember;
    }

    @Override
    public final String getProfileName() {
        return this.profileName;
    }

    @Override
    public final String getUserGuid() {
        return this.userGuid;
    }

    @Override
    public final boolean isNonMember() {
        return this.nonMember;
    }

    @Override
    public final String toString() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(USER_GUID_KEY, this.userGuid);
            jSONObject.put(PROFILE_NAME_KEY, this.profileName);
            jSONObject.put(NON_MEMBER_KEY, this.nonMember);
        } catch (JSONException e) {
            Log.debug(TAG, new StringBuilder(SERIALIZE_ERROR_PREFIX).append(e).toString());
        }
        // Each toString call also writes the JSON to the debug log.
        Log.debugFormat(TAG, TO_STRING_FORMAT, new Object[]{jSONObject});
        return jSONObject.toString();
    }

    /**
     * Stores the values unchecked; unlike the parsing constructor, nothing here defaults nonMember
     * to true.
     */
    public UserInfo(String str, String str2, boolean z) {
        this.userGuid = str;
        this.profileName = str2;
        this.nonMember = z;
    }

    // Decodes the JSON keys, log tag and log messages.
    public static void initStrings(boolean z) {
        if (z) {
            initStrings(false);
        }
        PARSE_ERROR_PREFIX = AccountProfiles.decryptString("");
        USER_GUID_KEY = AccountProfiles.decryptString("");
        TAG = AccountProfiles.decryptString("");
        SERIALIZE_ERROR_PREFIX = AccountProfiles.decryptString("");
        PROFILE_NAME_KEY = AccountProfiles.decryptString("");
        NON_MEMBER_KEY = AccountProfiles.decryptString("");
        PARSE_ERROR_SEPARATOR = AccountProfiles.decryptString("");
        TO_STRING_FORMAT = AccountProfiles.decryptString("");
    }
}
