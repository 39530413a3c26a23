/*
 * Parses a local notification JSON string into a duration and a payload object, keeping the
 * defaults 0 and null for a null input or missing keys.
 */
package com.netflix.nfgsdk.internal.msg;

import com.netflix.mediaclient.Log;

import org.json.JSONObject;

public final class LocalNotificationInfo {
    public long duration;
    public JSONObject payload;

    public LocalNotificationInfo(String str) {
        if (str != null) {
            try {
                JSONObject jsonRoot = new JSONObject(str);
                if (jsonRoot.has("duration")) {
                    duration = jsonRoot.optLong("duration");
                }
                if (jsonRoot.has("payload")) {
                    payload = jsonRoot.optJSONObject("payload");
                    if (payload == null) {
                        // The payload may also arrive as a JSON-encoded string
                        String embeddedPayload = jsonRoot.getString("payload");
                        this.payload = new JSONObject(embeddedPayload);
                    }
                }
            } catch (Exception parseOrEncodeException) {
                Log.d("nf_push_localNotificationInfo", "can't parse local push payload");
            }
        }
    }
}
