/*
 * Binds the login_layout: a frame root holding the nested login form binding and a status group
 * with its message text. The constructor stores the references, and getRoot returns the frame for
 * attachment.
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

/** View binding of {@code res/layout/login_layout.xml}. */
public final class LoginLayoutBinding implements ViewBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;

    /**
     * A nested binding, not a view; the form's widgets are reached as loginForm's fields.
     */
    public final LoginFormBinding loginForm;
    /**
     * Linear container held apart from loginForm, with loginStatusMessage stored beside it.
     */
    public final android.widget.LinearLayout loginStatusGroup;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView loginStatusMessage;

    public LoginLayoutBinding(@NonNull android.widget.FrameLayout rootView, LoginFormBinding loginForm, android.widget.LinearLayout loginStatusGroup, com.netflix.mediaclient.ui.widget.NetflixTextView loginStatusMessage) {
        this.rootView = rootView;
        this.loginForm = loginForm;
        this.loginStatusGroup = loginStatusGroup;
        this.loginStatusMessage = loginStatusMessage;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }
}
