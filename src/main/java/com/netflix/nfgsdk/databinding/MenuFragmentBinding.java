package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.netflix.nfgsdk.R;

/** The views of {@code res/layout/menu_fragment.xml} that the code uses (a view binding). */
public final class MenuFragmentBinding {
    @NonNull
    public final android.view.View rootView;

    public final AboutDeviceBinding aboutDevice;
    public final androidx.appcompat.widget.AppCompatButton accountSettings;
    public final AchievementCountBinding achievementCountGroup;
    public final com.netflix.mediaclient.ui.widget.NetflixImageView closeButton;
    public final androidx.appcompat.widget.AppCompatButton communityGuidelinesSettings;
    public final androidx.appcompat.widget.AppCompatButton helpSettings;
    public final androidx.appcompat.widget.AppCompatButton manageGameHandleButton;
    public final android.view.View contentConstraintLayout;
    public final android.widget.FrameLayout profileView;
    public final androidx.appcompat.widget.AppCompatButton signOutSetting;
    public final androidx.appcompat.widget.AppCompatButton switchProfileButton;

    public MenuFragmentBinding(@NonNull android.view.View rootView, AboutDeviceBinding aboutDevice, androidx.appcompat.widget.AppCompatButton accountSettings, AchievementCountBinding achievementCountGroup, com.netflix.mediaclient.ui.widget.NetflixImageView closeButton, androidx.appcompat.widget.AppCompatButton communityGuidelinesSettings, androidx.appcompat.widget.AppCompatButton helpSettings, androidx.appcompat.widget.AppCompatButton manageGameHandleButton, android.view.View contentConstraintLayout, android.widget.FrameLayout profileView, androidx.appcompat.widget.AppCompatButton signOutSetting, androidx.appcompat.widget.AppCompatButton switchProfileButton) {
        this.rootView = rootView;
        this.aboutDevice = aboutDevice;
        this.accountSettings = accountSettings;
        this.achievementCountGroup = achievementCountGroup;
        this.closeButton = closeButton;
        this.communityGuidelinesSettings = communityGuidelinesSettings;
        this.helpSettings = helpSettings;
        this.manageGameHandleButton = manageGameHandleButton;
        this.contentConstraintLayout = contentConstraintLayout;
        this.profileView = profileView;
        this.signOutSetting = signOutSetting;
        this.switchProfileButton = switchProfileButton;
    }

    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }
}
