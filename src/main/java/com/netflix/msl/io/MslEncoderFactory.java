/*
 * Creates empty MslObjects, encodes them as UTF-8 JSON text and parses such text back.
 * encodeObject rejects every format but JSON, which is also what getPreferredFormat names. Byte
 * arrays come back from parsing as Base64 strings, which MslObject.getBytes decodes.
 */
package com.netflix.msl.io;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

/** Creates MSL objects and encodes/parses them; this client writes and reads the JSON format. */
public class MslEncoderFactory {
    public MslEncoderFormat getPreferredFormat() {
        return MslEncoderFormat.JSON;
    }

    public MslObject createObject() {
        return new MslObject();
    }

    public byte[] encodeObject(final MslObject object, final MslEncoderFormat format) throws MslEncoderException {
        if (!MslEncoderFormat.JSON.equals(format)) throw new MslEncoderException("Unsupported encoder format: " + format + ".");
        // MslObject.toString renders byte arrays as Base64 text, so the bytes written here are
        // plain JSON.
        return object.toString().getBytes(StandardCharsets.UTF_8);
    }

    public MslObject parseObject(final byte[] encoding) throws MslEncoderException {
        try {
            return fromJson(new JSONObject(new String(encoding, StandardCharsets.UTF_8)));
        } catch (final JSONException e) {
            throw new MslEncoderException("Invalid JSON encoding.", e);
        }
    }

    private static MslObject fromJson(final JSONObject json) throws JSONException {
        final MslObject mo = new MslObject();
        final Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            final String key = keys.next();
            final Object value = json.get(key);
            // Nested objects are converted recursively. A JSON null is passed to put as null,
            // which drops the key, so it reads back like a missing key.
            mo.put(key, value instanceof JSONObject ? fromJson((JSONObject) value) : (value == JSONObject.NULL ? null : value));
        }
        return mo;
    }
}
