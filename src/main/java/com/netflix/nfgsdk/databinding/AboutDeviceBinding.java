/*
 * Holds the views of one about-device layout: a ConstraintLayout root and four text views named
 * deviceEsn, gameAppBuildVersion, gameAppVersion and ngpUserVer. The constructor only stores the
 * references it is given, and getRoot hands back the root for ViewBinding.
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

/** View binding of {@code res/layout/about_device.xml}. */
public final class AboutDeviceBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final com.netflix.mediaclient.ui.widget.NetflixTextView deviceEsn;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView gameAppBuildVersion;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView gameAppVersion;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView ngpUserVer;

    public AboutDeviceBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, com.netflix.mediaclient.ui.widget.NetflixTextView deviceEsn, com.netflix.mediaclient.ui.widget.NetflixTextView gameAppBuildVersion, com.netflix.mediaclient.ui.widget.NetflixTextView gameAppVersion, com.netflix.mediaclient.ui.widget.NetflixTextView ngpUserVer) {
        this.rootView = rootView;
        this.deviceEsn = deviceEsn;
        this.gameAppBuildVersion = gameAppBuildVersion;
        this.gameAppVersion = gameAppVersion;
        this.ngpUserVer = ngpUserVer;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        // Returns the ConstraintLayout itself, the same object stored in rootView.
        return rootView;
    }
}
