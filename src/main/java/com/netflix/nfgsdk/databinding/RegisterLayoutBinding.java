package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/register_layout.xml} that the code uses (a view binding). */
public final class RegisterLayoutBinding {
    @NonNull
    public final android.widget.FrameLayout rootView;

    public final RegisterFormBinding loginForm;

    public RegisterLayoutBinding(@NonNull android.widget.FrameLayout rootView, RegisterFormBinding loginForm) {
        this.rootView = rootView;
        this.loginForm = loginForm;
    }

    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RegisterLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.register_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RegisterLayoutBinding bind(@NonNull View rootView) {
        View loginFormView = findChildViewById(rootView, R.id.login_form);
        if (loginFormView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.login_form)));
        }
        RegisterFormBinding loginForm = RegisterFormBinding.bind(loginFormView);
        return new RegisterLayoutBinding((android.widget.FrameLayout) rootView, loginForm);
    }

    /** The first view with [id] below [rootView] (not [rootView] itself), or null. */
    @Nullable
    @SuppressWarnings("unchecked")
    private static <T extends View> T findChildViewById(@NonNull View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
