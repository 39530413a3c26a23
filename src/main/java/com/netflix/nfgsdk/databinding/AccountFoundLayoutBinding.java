package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/account_found_layout.xml} that the code uses (a view binding). */
public final class AccountFoundLayoutBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView rootView;

    public final androidx.appcompat.widget.AppCompatTextView header;
    public final androidx.appcompat.widget.AppCompatButton primaryButton;
    public final androidx.appcompat.widget.AppCompatButton signOut;
    public final androidx.appcompat.widget.AppCompatTextView subHeader;

    public AccountFoundLayoutBinding(@NonNull androidx.core.widget.NestedScrollView rootView, androidx.appcompat.widget.AppCompatTextView header, androidx.appcompat.widget.AppCompatButton primaryButton, androidx.appcompat.widget.AppCompatButton signOut, androidx.appcompat.widget.AppCompatTextView subHeader) {
        this.rootView = rootView;
        this.header = header;
        this.primaryButton = primaryButton;
        this.signOut = signOut;
        this.subHeader = subHeader;
    }

    @NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }
}
