/*
 * Gives typed access to the external_web layout: a WebView, a SafeViewFlipper and a toolbar under
 * a linear root. The constructor stores the references as passed, and getRoot returns the linear
 * root for attachment to a parent.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netflix.nfgsdk.R;

/** View binding of {@code res/layout/external_web.xml}. */
public final class ExternalWebBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    public final android.webkit.WebView externalWebView;
    /**
     * Flipper stored beside the WebView under the same root; the constructor takes it as its own
     * argument.
     */
    public final com.netflix.mediaclient.ui.widget.SafeViewFlipper flipper;
    public final androidx.appcompat.widget.Toolbar webToolbar;

    public ExternalWebBinding(@NonNull android.widget.LinearLayout rootView, android.webkit.WebView externalWebView, com.netflix.mediaclient.ui.widget.SafeViewFlipper flipper, androidx.appcompat.widget.Toolbar webToolbar) {
        this.rootView = rootView;
        this.externalWebView = externalWebView;
        this.flipper = flipper;
        this.webToolbar = webToolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
