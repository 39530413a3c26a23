package com.netflix.android.volley.toolbox;

/** The served Volley's header parser, under the fork's name. */
public class HttpHeaderParser extends com.android.volley.toolbox.HttpHeaderParser {
}
