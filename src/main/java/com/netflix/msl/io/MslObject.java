/*
 * Maps string keys to values in insertion order. Typed getters throw MslEncoderException on a
 * missing key or wrong type, while the opt variants return a default instead. put normalises
 * values: null removes the key, and a nested Map becomes a nested MslObject. toString, equals and
 * hashCode all go through the JSON rendering from toJSONObject.
 */
package com.netflix.msl.io;

import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An MSL object: string keys to values (strings, numbers, booleans, byte arrays, MSL objects).
 * Byte arrays come back from a JSON encoding as Base64 strings; {@link #getBytes} reads both.
 */
public class MslObject {
    public MslObject() {
    }

    /**
     * Copies each entry through put, so null values are skipped and nested maps are converted. A
     * null map gives an empty object.
     */
    public MslObject(final Map<String, ?> map) {
        if (map != null) {
            for (final Map.Entry<String, ?> entry : map.entrySet()) put(entry.getKey(), entry.getValue());
        }
    }

    public boolean has(final String key) {
        return map.containsKey(key);
    }

    /**
     * put never stores null, so a null result always means the key is absent.
     */
    public Object opt(final String key) {
        return map.get(key);
    }

    public Object get(final String key) throws MslEncoderException {
        final Object value = map.get(key);
        // Since put never stores null, a null value here can only mean the key is absent.
        if (value == null) throw new MslEncoderException("MslObject[" + quote(key) + "] not found.");
        return value;
    }

    public String getString(final String key) throws MslEncoderException {
        final Object value = get(key);
        // Only a real String passes; a number is not converted to text.
        if (value instanceof String) return (String) value;
        throw new MslEncoderException("MslObject[" + quote(key) + "] is not a string.");
    }

    public String optString(final String key) {
        return optString(key, "");
    }

    public String optString(final String key, final String defaultValue) {
        final Object value = map.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int getInt(final String key) throws MslEncoderException {
        final Object value = get(key);
        if (value instanceof Number) return ((Number) value).intValue();
        // A numeric string such as "42" parses to 42. A string like "4.2" fails, with the
        // NumberFormatException kept as the cause. A Number goes through intValue, so 4.9 gives 4.
        if (value instanceof String) {
            try {
                return Integer.parseInt((String) value);
            } catch (final NumberFormatException e) {
                throw new MslEncoderException("MslObject[" + quote(key) + "] is not a number.", e);
            }
        }
        throw new MslEncoderException("MslObject[" + quote(key) + "] is not a number.");
    }

    public long getLong(final String key) throws MslEncoderException {
        final Object value = get(key);
        // Unlike getInt, this rejects a numeric string.
        if (value instanceof Number) return ((Number) value).longValue();
        throw new MslEncoderException("MslObject[" + quote(key) + "] is not a number.");
    }

    public boolean getBoolean(final String key) throws MslEncoderException {
        final Object value = get(key);
        if (value instanceof Boolean) return (Boolean) value;
        throw new MslEncoderException("MslObject[" + quote(key) + "] is not a boolean.");
    }

    public byte[] getBytes(final String key) throws MslEncoderException {
        final Object value = get(key);
        // Bytes put directly come back as they are. After a JSON round trip they are Base64
        // strings: for example, "AQID" decodes to {1, 2, 3}.
        if (value instanceof byte[]) return (byte[]) value;
        if (value instanceof String) {
            try {
                return Base64.getDecoder().decode((String) value);
            } catch (final IllegalArgumentException e) {
                throw new MslEncoderException("MslObject[" + quote(key) + "] is not binary data.", e);
            }
        }
        throw new MslEncoderException("MslObject[" + quote(key) + "] is not binary data.");
    }

    public byte[] optBytes(final String key, final byte[] defaultValue) {
        // An absent key and a value that is neither bytes nor valid Base64 both give the default.
        if (!map.containsKey(key)) return defaultValue;
        try {
            return getBytes(key);
        } catch (final MslEncoderException e) {
            return defaultValue;
        }
    }

    public MslObject getMslObject(final String key) throws MslEncoderException {
        final Object value = get(key);
        if (value instanceof MslObject) return (MslObject) value;
        throw new MslEncoderException("MslObject[" + quote(key) + "] is not a MslObject.");
    }

    /** Puts the value under the key; a null value removes the key. */
    public MslObject put(final String key, final Object value) {
        // A null key is refused with an unchecked exception, not a MslEncoderException.
        if (key == null) throw new IllegalArgumentException("Null key.");
        if (value == null) {
            map.remove(key);
        } else if (value instanceof Map) {
            // The map's entries are copied into a new MslObject, so later changes to the map
            // itself do not show here.
            map.put(key, new MslObject((Map<String, ?>) value));
        } else {
            map.put(key, value);
        }
        return this;
    }

    public Object remove(final String key) {
        return map.remove(key);
    }

    public Set<String> getKeys() {
        // A read-only view that follows later puts and removes but cannot change the map.
        return Collections.unmodifiableSet(map.keySet());
    }

    /** This object as JSON: byte arrays as Base64 strings. */
    public JSONObject toJSONObject() {
        final JSONObject json = new JSONObject();
        try {
            for (final Map.Entry<String, Object> entry : map.entrySet()) {
                final Object value = entry.getValue();
                if (value instanceof byte[]) {
                    // Byte arrays become standard Base64 text, which getBytes reverses.
                    json.put(entry.getKey(), Base64.getEncoder().encodeToString((byte[]) value));
                } else if (value instanceof MslObject) {
                    json.put(entry.getKey(), ((MslObject) value).toJSONObject());
                } else {
                    json.put(entry.getKey(), value);
                }
            }
        } catch (final JSONException e) {
            // Rethrown unchecked, so toString, equals and hashCode need no throws clause.
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MslObject)) return false;
        // Compares JSON renderings, so a byte array and the Base64 string of the same bytes
        // compare equal.
        return toString().equals(obj.toString());
    }

    @Override
    public int hashCode() {
        // Hashes the same text that equals compares, which keeps the two consistent.
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return toJSONObject().toString();
    }

    private static String quote(final String key) {
        return "\"" + key + "\"";
    }

    /**
     * LinkedHashMap keeps insertion order for getKeys and for iteration.
     */
    private final Map<String, Object> map = new LinkedHashMap<>();
}
