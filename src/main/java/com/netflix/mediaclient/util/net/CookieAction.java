package com.netflix.mediaclient.util.net;

import android.webkit.CookieManager;

/** A change applied to the web view's cookie store when it is available. */
interface CookieAction {
    void apply(CookieManager cookieManager);
}
