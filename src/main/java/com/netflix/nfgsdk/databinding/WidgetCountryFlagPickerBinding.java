/*
 * Holds the views of the country flag picker widget: its root view and the NetflixImageView that
 * shows the flag. The constructor stores both once in final fields.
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

/** View binding of {@code res/layout/widget_country_flag_picker.xml}. */
public final class WidgetCountryFlagPickerBinding implements ViewBinding {
    @NonNull
    public final android.view.View rootView;

    public final com.netflix.mediaclient.ui.widget.NetflixImageView flagImage;

    public WidgetCountryFlagPickerBinding(@NonNull android.view.View rootView, com.netflix.mediaclient.ui.widget.NetflixImageView flagImage) {
        this.rootView = rootView;
        this.flagImage = flagImage;
    }

    /**
     * Returns the root exactly as it was passed in. Unlike the flag image, the root is marked
     * non-null.
     */
    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }
}
