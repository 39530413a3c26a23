/*
 * Wraps org.json arrays so that nested objects and arrays read back as this package's JSONObject
 * and JSONArray, and parse or read errors surface as this package's JSONException. Parsing goes
 * through a plain org.json.JSONArray, and toList converts its elements one by one through
 * JSONObject.fork, which recurses into nested values; the converted list then seeds the
 * superclass. Reads convert lazily as well: opt forks any element that is still a plain org.json
 * type and stores the result back. get, getJSONObject, getJSONArray and optJSONObject all build on
 * opt, so they see the converted values.
 */
package com.netflix.android.org.json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The fork's JSON array: an {@link org.json.JSONArray} whose nested objects and arrays read back
 * as the fork's types and whose reads throw the fork's {@link JSONException}.
 */
public class JSONArray extends org.json.JSONArray {

    public JSONArray() {
    }

    public JSONArray(Collection<?> copyFrom) {
        super(copyFrom);
    }

    public JSONArray(String json) throws JSONException {
        super(parse(json));
    }

    private static List<Object> parse(String json) throws JSONException {
        try {
            // Any parse error from org.json is rethrown as this package's JSONException.
            return toList(new org.json.JSONArray(json));
        } catch (org.json.JSONException e) {
            throw JSONException.from(e);
        }
    }

    private static List<Object> toList(org.json.JSONArray array) {
        List<Object> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // fork leaves non-container values as they are and recurses into nested objects and
            // arrays.
            list.add(JSONObject.fork(array.opt(i)));
        }
        return list;
    }

    static JSONArray fork(org.json.JSONArray array) {
        return new JSONArray(toList(array));
    }

    @Override
    public Object opt(int index) {
        Object value = super.opt(index);
        Object forked = JSONObject.fork(value);
        // The converted value is written back in place, so later reads return the same instance
        // and changes made through it stay in this array. For example, opt(0) on a plain org.json
        // object creates a new JSONObject that replaces it at index 0.
        if (forked != value) {
            try {
                super.put(index, forked);
            } catch (org.json.JSONException e) {
                // put declares a checked exception, which is rethrown unchecked here because opt
                // cannot throw one.
                throw new IllegalStateException(e);
            }
        }
        return forked;
    }

    @Override
    public Object get(int index) throws JSONException {
        Object value = opt(index);
        // opt returns null for an index outside the array, so get reports that as out of range;
        // for example, get(3) on a three-element array gives "Index 3 out of range [0..3)".
        if (value == null) {
            throw new JSONException("Index " + index + " out of range [0.." + length() + ")");
        }
        return value;
    }

    @Override
    public JSONObject getJSONObject(int index) throws JSONException {
        Object value = get(index);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        throw new JSONException("Value at " + index + " is not a JSONObject");
    }

    @Override
    public JSONObject optJSONObject(int index) {
        Object value = opt(index);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    @Override
    public JSONArray getJSONArray(int index) throws JSONException {
        Object value = get(index);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        throw new JSONException("Value at " + index + " is not a JSONArray");
    }

    @Override
    public String getString(int index) throws JSONException {
        try {
            return super.getString(index);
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
