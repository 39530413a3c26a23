/*
 * Holds typed references to the two text views of one country list row and to its linear root. It
 * offers only the constructor and getRoot, so whoever builds it must find the views and pass them
 * in.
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

/** View binding of {@code res/layout/list_item_country_selector_takeover.xml}. */
public final class CountryListItemBinding implements ViewBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;

    /**
     * Second text view of the row, kept in its own field alongside text.
     */
    public final android.widget.TextView currentLocationLabel;
    public final android.widget.TextView text;

    public CountryListItemBinding(@NonNull android.widget.LinearLayout rootView, android.widget.TextView currentLocationLabel, android.widget.TextView text) {
        this.rootView = rootView;
        this.currentLocationLabel = currentLocationLabel;
        this.text = text;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }
}
