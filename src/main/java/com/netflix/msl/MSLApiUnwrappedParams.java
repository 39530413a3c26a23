/*
 * Holds the parts of an API call before MSL wraps it, in public final fields set once by the
 * constructor. The getters return the payload, query and headers, and toString prints the path,
 * method and headers but leaves out the query and payload.
 */
package com.netflix.msl;

import java.util.Map;

/** An API call before MSL wraps it: path, method, headers, and its query or body payload. */
public class MSLApiUnwrappedParams {
    public final String mslPath;
    public final String mslMethod;
    /**
     * The caller's map is kept as given, not copied, so later changes to it show here and in
     * toString.
     */
    public final Map<String, String> mslHeaders;
    public final String mslQuery;
    public final String mslPayload;

    public MSLApiUnwrappedParams(String path, String method, Map<String, String> headers, String query, String payload) {
        this.mslPath = path;
        this.mslMethod = method;
        this.mslHeaders = headers;
        this.mslQuery = query;
        this.mslPayload = payload;
    }

    public String getMslPayload() {
        return mslPayload;
    }

    public String getMslQuery() {
        return mslQuery;
    }

    public Map<String, String> getMslHeaders() {
        return mslHeaders;
    }

    @Override
    public String toString() {
        return "MSLApiUnwrappedParams{path=" + mslPath + ", method=" + mslMethod + ", headers=" + mslHeaders + "}";
    }
}
