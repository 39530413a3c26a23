/*
 * Does for objects what the fork's JSONArray does for arrays: parsing reads the text with a plain
 * org.json.JSONObject, converts each value through fork and hands the resulting map to the
 * superclass. fork is shared by both classes and recurses through toMap and JSONArray.fork until
 * only non-container values remain. opt converts any value that is still a plain org.json type on
 * first read and stores it back, and get and the typed object and array getters build on opt. The
 * string, number and boolean getters delegate to the superclass and only rewrap its errors as this
 * package's JSONException.
 */
package com.netflix.android.org.json;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fork's JSON object: an {@link org.json.JSONObject} whose nested objects and arrays read back
 * as the fork's types and whose reads throw the fork's {@link JSONException}.
 */
public class JSONObject extends org.json.JSONObject {

    public JSONObject() {
    }

    public JSONObject(Map<?, ?> copyFrom) {
        super(copyFrom);
    }

    public JSONObject(String json) throws JSONException {
        super(parse(json));
    }

    private static Map<String, Object> parse(String json) throws JSONException {
        try {
            return toMap(new org.json.JSONObject(json));
        } catch (org.json.JSONException e) {
            throw JSONException.from(e);
        }
    }

    private static Map<String, Object> toMap(org.json.JSONObject object) {
        // A LinkedHashMap keeps the keys in the order the parsed object's key iterator yields
        // them, so the map handed on lists them in that order.
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, fork(object.opt(key)));
        }
        return map;
    }

    /** An org.json object or array (and what it holds) as the fork's types; other values as they are. */
    static Object fork(Object value) {
        // Values already of this package's types are returned unchanged, which keeps opt from
        // rewrapping them on every read. For example, a plain {"a":[1]} becomes a new JSONObject
        // whose "a" is a new JSONArray, while a JSONObject of this package comes back as the same
        // object.
        if (value instanceof org.json.JSONObject && !(value instanceof JSONObject)) {
            return new JSONObject(toMap((org.json.JSONObject) value));
        }
        if (value instanceof org.json.JSONArray && !(value instanceof JSONArray)) {
            return JSONArray.fork((org.json.JSONArray) value);
        }
        return value;
    }

    @Override
    public Object opt(String name) {
        Object value = super.opt(name);
        Object forked = fork(value);
        // The converted value replaces the stored one, so repeated reads return the same nested
        // instance and edits made through it stay in this object.
        if (forked != value) {
            try {
                super.put(name, forked);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return forked;
    }

    @Override
    public Object get(String name) throws JSONException {
        Object value = opt(name);
        // Only a missing key makes opt return null; a JSON null is held as the NULL sentinel and
        // so passes through as a value.
        if (value == null) {
            throw new JSONException("No value for " + name);
        }
        return value;
    }

    @Override
    public JSONObject getJSONObject(String name) throws JSONException {
        Object value = get(name);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        throw new JSONException("Value at " + name + " is not a JSONObject");
    }

    @Override
    public JSONObject optJSONObject(String name) {
        Object value = opt(name);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    @Override
    public JSONArray getJSONArray(String name) throws JSONException {
        Object value = get(name);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        throw new JSONException("Value at " + name + " is not a JSONArray");
    }

    @Override
    public JSONArray optJSONArray(String name) {
        Object value = opt(name);
        return value instanceof JSONArray ? (JSONArray) value : null;
    }

    @Override
    public String getString(String name) throws JSONException {
        try {
            return super.getString(name);
        } catch (org.json.JSONException e) {
            throw JSONException.from(e);
        }
    }

    @Override
    public int getInt(String name) throws JSONException {
        try {
            // The superclass does the lookup and coercion; only its error type is changed here,
            // and from passes a JSONException of this package through unchanged.
            return super.getInt(name);
        } catch (org.json.JSONException e) {
            throw JSONException.from(e);
        }
    }

    @Override
    public long getLong(String name) throws JSONException {
        try {
            return super.getLong(name);
        } catch (org.json.JSONException e) {
            throw JSONException.from(e);
        }
    }

    @Override
    public boolean getBoolean(String name) throws JSONException {
        try {
            return super.getBoolean(name);
        } catch (org.json.JSONException e) {
            throw JSONException.from(e);
        }
    }

    @Override
    public String toString(int indentSpaces) throws JSONException {
        try {
            return super.toString(indentSpaces);
        } catch (org.json.JSONException e) {
            throw JSONException.from(e);
        }
    }
}
