/*
 * Supplies a shared logging context tagged nf_WebBridgeHelper through the static INSTANCE.
 */
package com.netflix.games.social.ui.webview;

import com.netflix.mediaclient.LogContext;

public final class WebBridgeHelper extends LogContext
{
    public static final WebBridgeHelper INSTANCE = new WebBridgeHelper();
    
    public WebBridgeHelper() {
        super("nf_WebBridgeHelper");
    }
}
