package com.netflix.mediaclient.net;

/**
 * Volley tags of the platform's requests (logged, and added to a logging request's path when not
 * blank). Both are hidden strings.
 */
public final class RequestTags {
    /** Tag of the GraphQL requests. */
    public static final String DEFAULT_TAG = HttpClientProvider.decodeString("");
    /** Tag of the client-logging requests. */
    public static final String loggingTag = HttpClientProvider.decodeString("");

    private RequestTags() {
    }
}
