package com.netflix.games.social.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.netflix.nfgsdk.databinding.SocialNotificationBinding
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

/**
 * Notification view for a single social invite, showing an avatar, a title and a body
 */

class NotificationView(
    context: Context
) : NotificationsView(context, null, 0) {
    /**
     * Passing this view as the parent inflates the layout into this notification, so the property
     * setters below change what it shows.
     */
    val binding: SocialNotificationBinding = SocialNotificationBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    var avatarUrl: String? = null
        set(value) {
            field = value
            // A null URL leaves the avatar unchanged, and only a non-null URL is passed to
            // showImage.
            value?.let { binding.avatar.showImage(it) }
        }

    var body: String? = null
        set(value) {
            field = value
            // Non-null text is set and made visible, while null hides the body with GONE so it
            // takes no space.
            value?.let {
                binding.body.text = it
                binding.body.visibility = View.VISIBLE
            } ?: kotlin.run {
                binding.body.visibility = View.GONE
            }
        }

    var title: String? = null
        set(value) {
            field = value
            value?.let {
                binding.title.text = it
                binding.title.visibility = View.VISIBLE
            } ?: kotlin.run {
                // As with body, a null title collapses its view.
                binding.title.visibility = View.GONE
            }
        }
}
