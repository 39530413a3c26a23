package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/about_device.xml} that the code uses (a view binding). */
public final class AboutDeviceBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final androidx.appcompat.widget.AppCompatTextView deviceEsn;
    public final androidx.appcompat.widget.AppCompatTextView gameAppBuildVersion;
    public final androidx.appcompat.widget.AppCompatTextView gameAppVersion;
    public final androidx.appcompat.widget.AppCompatTextView ngpUserVer;

    public AboutDeviceBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, androidx.appcompat.widget.AppCompatTextView deviceEsn, androidx.appcompat.widget.AppCompatTextView gameAppBuildVersion, androidx.appcompat.widget.AppCompatTextView gameAppVersion, androidx.appcompat.widget.AppCompatTextView ngpUserVer) {
        this.rootView = rootView;
        this.deviceEsn = deviceEsn;
        this.gameAppBuildVersion = gameAppBuildVersion;
        this.gameAppVersion = gameAppVersion;
        this.ngpUserVer = ngpUserVer;
    }

    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }
}
