/*
 * Binds a merge layout whose views are added straight into a caller-supplied parent, so the parent
 * itself is the root. inflate adds the avatar, body and title to parent and then binds parent.
 * bind checks the three ids in order and throws, naming the first one absent.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.netflix.nfgsdk.R;

/** View binding of {@code res/layout/social_notification.xml} (a merge layout: its root is the parent). */
public final class SocialNotificationBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public final com.netflix.mediaclient.ui.widget.NetflixImageView avatar;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView body;
    public final com.netflix.mediaclient.ui.widget.NetflixTextView title;

    public SocialNotificationBinding(@NonNull View rootView, com.netflix.mediaclient.ui.widget.NetflixImageView avatar, com.netflix.mediaclient.ui.widget.NetflixTextView body, com.netflix.mediaclient.ui.widget.NetflixTextView title) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.body = body;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SocialNotificationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // With a non-null parent and no attach flag, the inflater attaches the inflated views to
        // parent, as a merge layout requires. That is why parent must be non-null and there is no
        // attachToParent option.
        inflater.inflate(R.layout.social_notification, parent);
        return bind(parent);
    }

    @NonNull
    public static SocialNotificationBinding bind(@NonNull View rootView) {
        // One id variable tracks the current lookup, so the single throw below reports the right
        // view. Example: if avatar is found but body is not, id holds R.id.body and title is never
        // looked up.
        int id = R.id.avatar;
        com.netflix.mediaclient.ui.widget.NetflixImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.body;
            com.netflix.mediaclient.ui.widget.NetflixTextView body = ViewBindings.findChildViewById(rootView, id);
            if (body != null) {
                id = R.id.title;
                com.netflix.mediaclient.ui.widget.NetflixTextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    return new SocialNotificationBinding(rootView, avatar, body, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
