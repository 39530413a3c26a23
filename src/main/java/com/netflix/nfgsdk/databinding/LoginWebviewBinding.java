/*
 * Holds direct references to the views of the login web view layout, so callers reach the flipper
 * and the web view without looking them up by id. The constructor only stores the three
 * references, and getRoot hands back the RelativeLayout they sit under.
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

/** View binding of {@code res/layout/login_webview.xml}. */
public final class LoginWebviewBinding implements ViewBinding {
    @NonNull
    public final android.widget.RelativeLayout rootView;

    public final com.netflix.mediaclient.ui.widget.SafeViewFlipper flipper;
    public final android.webkit.WebView webView;

    public LoginWebviewBinding(@NonNull android.widget.RelativeLayout rootView, com.netflix.mediaclient.ui.widget.SafeViewFlipper flipper, android.webkit.WebView webView) {
        this.rootView = rootView;
        this.flipper = flipper;
        this.webView = webView;
    }

    @Override
    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }
}
