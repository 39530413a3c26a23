/*
 * Provides the shared base for logging requests sent over plain HTTPS. Each request runs at low
 * priority and gets its URL from a subclass through buildUrl, and response bodies are only logged,
 * never parsed. Callers must call initUrl once with a resolver. initUrl stores the resolver,
 * builds the URL, appends the request tag and derives the traffic stats tag from the URL's host.
 * The static message strings are filled by initClientLoggingStrings from the class initializer,
 * through LoggingEventsCLv2MslRequest.decryptString.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.netflix.android.volley.Request;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.deviceauth.ServiceUrlResolver;
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest;
import com.netflix.mediaclient.util.StringUtils2;

/**
 * Base class for HTTP/S requests to the service for logging.
 */
public abstract class ClientLoggingHttpsRequest extends HttpsVolleyRequest<String> {
    /**
     * Shared message and separator strings, assigned only by initClientLoggingStrings.
     */
    static String logTag3;
    static String pathSeparator;
    static String altPathSeparator;
    static String urlLogMessage;
    static String alreadySetMessage;
    static String responseLogMessage;
    public ServiceUrlResolver callback;

    static {
        initClientLoggingStrings(false);
    }

    /**
     * Constructor.
     *
     * @param context the context
     */
    public ClientLoggingHttpsRequest(Context context) {
        super(context);
    }

    @Override
    public final Request.Priority getPriority() {
        return Request.Priority.LOW;
    }

    public abstract String buildUrl();

    /**
     * The resolver is stored before buildUrl runs because subclasses read it there. A second call
     * fails, since the first call has already set url and the check below throws.
     */
    public final void initUrl(ServiceUrlResolver callback) {
        this.callback = callback;
        String url = buildUrl();
        if (this.url != null) {
            throw new IllegalStateException(alreadySetMessage);
        }

        // A non-String tag falls back to its toString, and a null or blank tag adds nothing to the
        // URL.
        Object tag = getTag();
        String tagString = null;
        if (tag instanceof String) {
            tagString = (String) tag;
        } else if (tag != null) {
            tagString = tag.toString();
        }

        // If we have a tag, add it to the URL.
        if (!StringUtils2.isBlank(tagString)) {
            url += url.contains("")
                    ? pathSeparator + tagString
                    : altPathSeparator + tagString;
        }

        Log.debugFormat(logTag3, urlLogMessage, url);

        this.url = url;
        if (TextUtils.isEmpty(this.url)) {
            trafficStatsTag = 0;
        } else {
            // A URL without a host gets no tag
            String host = Uri.parse(this.url).getHost();
            if (host == null) {
                trafficStatsTag = 0;
            } else {
                // Equal hosts give equal tags, so all traffic to one host is counted under a
                // single number.
                trafficStatsTag = host.hashCode();
            }
        }
    }

    @Override
    public final void parseResponseBody(String value) {
        Log.debugFormat(logTag3, responseLogMessage, value);
    }

    public static void initClientLoggingStrings(boolean isReInit) {
        if (isReInit) {
            initClientLoggingStrings(false);
        }
        urlLogMessage = LoggingEventsCLv2MslRequest.decryptString("");
        pathSeparator = LoggingEventsCLv2MslRequest.decryptString("");
        logTag3 = LoggingEventsCLv2MslRequest.decryptString("");
        responseLogMessage = LoggingEventsCLv2MslRequest.decryptString("");
        alreadySetMessage = LoggingEventsCLv2MslRequest.decryptString("");
        altPathSeparator = LoggingEventsCLv2MslRequest.decryptString("");
    }
}
