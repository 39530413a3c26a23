/*
 * Wraps the registration screen: a FrameLayout root holding the included form, bound as a nested
 * RegisterFormBinding, plus a status group and a status message. inflate builds the tree and
 * passes its root to bind. bind binds the form first, then finds the two status views, and
 * constructs the binding only if every step succeeds.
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

/** View binding of {@code res/layout/register_layout.xml}. */
public final class RegisterLayoutBinding implements ViewBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;

    public final RegisterFormBinding loginForm;
    public final android.widget.LinearLayout loginStatusGroup;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView loginStatusMessage;

    public RegisterLayoutBinding(@NonNull android.widget.FrameLayout rootView, RegisterFormBinding loginForm, android.widget.LinearLayout loginStatusGroup, com.netflix.mediaclient.ui.widget.NetflixTextView loginStatusMessage) {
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

    @NonNull
    public static RegisterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Follows the same pattern as the form: parent supplies layout params, and attachment
        // happens only when attachToParent is true. A null parent with true throws at addView.
        View root = inflater.inflate(R.layout.register_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegisterLayoutBinding bind(@NonNull View rootView) {
        // The included form is first found as a plain View, then handed to
        // RegisterFormBinding.bind. A form missing any of its eighteen views therefore throws from
        // there, before login_status_group is even looked up.
        View loginFormView = ViewBindings.findChildViewById(rootView, R.id.login_form);
        if (loginFormView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_form)));
        }
        RegisterFormBinding loginForm = RegisterFormBinding.bind(loginFormView);
        android.widget.LinearLayout loginStatusGroup = ViewBindings.findChildViewById(rootView, R.id.login_status_group);
        if (loginStatusGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_status_group)));
        }
        com.netflix.mediaclient.ui.widget.NetflixTextView loginStatusMessage = ViewBindings.findChildViewById(rootView, R.id.login_status_message);
        if (loginStatusMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_status_message)));
        }
        // The cast requires the root to be a FrameLayout; any other type throws ClassCastException
        // after all lookups have passed.
        return new RegisterLayoutBinding((android.widget.FrameLayout) rootView, loginForm, loginStatusGroup, loginStatusMessage);
    }
}
