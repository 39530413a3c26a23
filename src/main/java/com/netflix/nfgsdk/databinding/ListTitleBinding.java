package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/list_title.xml} that the code uses (a view binding). */
public final class ListTitleBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rootView;

    public final androidx.appcompat.widget.AppCompatTextView title;

    public ListTitleBinding(@NonNull androidx.appcompat.widget.AppCompatTextView rootView, androidx.appcompat.widget.AppCompatTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @NonNull
    public androidx.appcompat.widget.AppCompatTextView getRoot() {
        return rootView;
    }
}
