package com.netflix.android.org.json;

/** The fork's JSON error, an {@link org.json.JSONException}. */
public class JSONException extends org.json.JSONException {
    public JSONException(String message) {
        super(message);
    }

    public JSONException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }

    /** The org.json error as the fork's (the same object if it is one). */
    static JSONException from(org.json.JSONException error) {
        if (error instanceof JSONException) {
            return (JSONException) error;
        }
        return new JSONException(error.getMessage(), error);
    }
}
