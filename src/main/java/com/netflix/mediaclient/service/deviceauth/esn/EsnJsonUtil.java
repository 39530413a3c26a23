/*
 * Turns an ESN and its hash into a one-line JSON object with keys "esn" and "hash"; a JSON failure
 * becomes an IllegalStateException.
 */
package com.netflix.mediaclient.service.deviceauth.esn;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON text of ESN values. */
final class EsnJsonUtil {
    private EsnJsonUtil() {
    }

    static String toJson(EsnHashPair pair) {
        try {
            return new JSONObject().put("esn", pair.esn).put("hash", pair.hash).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
