/*
 * Binds the dialog_country_selector_takeover layout, a linear root with a toolbar and a recycler
 * list. inflate creates the tree and passes its root to bind. bind finds both children by ID,
 * throws if either is absent, and builds the instance through the constructor. Callers that
 * already have the view can call bind directly.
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

/** View binding of {@code res/layout/dialog_country_selector_takeover.xml}. */
public final class DialogCountrySelectorTakeoverBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.Toolbar toolbar;

    public DialogCountrySelectorTakeoverBinding(@NonNull android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.appcompat.widget.Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCountrySelectorTakeoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here; attaching is done separately below, so
        // bind receives the inflated root and not the parent.
        View root = inflater.inflate(R.layout.dialog_country_selector_takeover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCountrySelectorTakeoverBinding bind(@NonNull View rootView) {
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
        // A missing child raises a NullPointerException whose message carries the full resource
        // name of the missing ID, looked up through the root's Resources.
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recycler_view)));
        }
        androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.toolbar)));
        }
        // The cast assumes the inflated root is a LinearLayout.
        return new DialogCountrySelectorTakeoverBinding((android.widget.LinearLayout) rootView, recyclerView, toolbar);
    }
}
