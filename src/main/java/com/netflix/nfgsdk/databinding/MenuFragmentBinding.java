/*
 * Gathers the views of the menu fragment layout into final public fields, so a fragment can wire
 * up its buttons and profile view directly. Two of the fields are nested bindings for included
 * sub-layouts. The constructor stores what it is given without checking, and getRoot returns the
 * outer view.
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

/** View binding of {@code res/layout/menu_fragment.xml}. */
public final class MenuFragmentBinding implements ViewBinding {
    /**
     * Only the root is marked non-null. The child fields carry no annotation, so the constructor
     * accepts null for any of them and callers get back whatever was passed.
     */
    @NonNull
    public final android.view.View rootView;

    /**
     * Typed as a binding rather than a view, so its own fields reach into the included
     * about-device layout; achievementCountGroup works the same way.
     */
    public final AboutDeviceBinding aboutDevice;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton accountSettings;
    public final AchievementCountBinding achievementCountGroup;
    public final com.netflix.mediaclient.ui.widget.NetflixImageView closeButton;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton communityGuidelinesSettings;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton helpSettings;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton manageGameHandleButton;
    /**
     * Declared as a plain View, so code that needs layout-specific methods must cast it.
     */
    public final android.view.View contentConstraintLayout;
    public final com.netflix.mediaclient.ui.profiles_gate.ProfileView profileView;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton signOutSetting;
    public final com.netflix.mediaclient.ui.widget.NetflixTextButton switchProfileButton;

    public MenuFragmentBinding(@NonNull android.view.View rootView, AboutDeviceBinding aboutDevice, com.netflix.mediaclient.ui.widget.NetflixTextButton accountSettings, AchievementCountBinding achievementCountGroup, com.netflix.mediaclient.ui.widget.NetflixImageView closeButton, com.netflix.mediaclient.ui.widget.NetflixTextButton communityGuidelinesSettings, com.netflix.mediaclient.ui.widget.NetflixTextButton helpSettings, com.netflix.mediaclient.ui.widget.NetflixTextButton manageGameHandleButton, android.view.View contentConstraintLayout, com.netflix.mediaclient.ui.profiles_gate.ProfileView profileView, com.netflix.mediaclient.ui.widget.NetflixTextButton signOutSetting, com.netflix.mediaclient.ui.widget.NetflixTextButton switchProfileButton) {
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

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }
}
