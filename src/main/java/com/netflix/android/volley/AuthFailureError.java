/*
 * An error kind that VolleyError.from produces for served auth failures; each constructor passes
 * its arguments on to VolleyError.
 */
package com.netflix.android.volley;

/** The server refused the request's credentials. */
public class AuthFailureError extends VolleyError {
    public AuthFailureError() {
    }

    public AuthFailureError(NetworkResponse response) {
        super(response);
    }

    public AuthFailureError(String message) {
        super(message);
    }

    public AuthFailureError(String message, Exception cause) {
        super(message, cause);
    }
}
