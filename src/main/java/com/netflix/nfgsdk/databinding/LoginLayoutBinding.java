package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/login_layout.xml} that the code uses (a view binding). */
public final class LoginLayoutBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;

    public final LoginFormBinding loginForm;
    public final android.widget.LinearLayout loginStatusGroup;
    public final androidx.appcompat.widget.AppCompatTextView loginStatusMessage;

    public LoginLayoutBinding(@NonNull android.widget.FrameLayout rootView, LoginFormBinding loginForm, android.widget.LinearLayout loginStatusGroup, androidx.appcompat.widget.AppCompatTextView loginStatusMessage) {
        this.rootView = rootView;
        this.loginForm = loginForm;
        this.loginStatusGroup = loginStatusGroup;
        this.loginStatusMessage = loginStatusMessage;
    }

    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }
}
