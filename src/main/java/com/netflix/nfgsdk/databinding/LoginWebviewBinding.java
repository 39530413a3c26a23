package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/login_webview.xml} that the code uses (a view binding). */
public final class LoginWebviewBinding {
    @NonNull
    public final android.widget.RelativeLayout rootView;

    public final com.netflix.mediaclient.ui.widget.SafeViewFlipper flipper;
    public final android.webkit.WebView webView;

    public LoginWebviewBinding(@NonNull android.widget.RelativeLayout rootView, com.netflix.mediaclient.ui.widget.SafeViewFlipper flipper, android.webkit.WebView webView) {
        this.rootView = rootView;
        this.flipper = flipper;
        this.webView = webView;
    }

    @NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }
}
