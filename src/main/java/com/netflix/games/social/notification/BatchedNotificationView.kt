/*
 * Inflates the batched social notification layout into this view, checks that the avatar, body and
 * root layout children exist, and keeps them in a binding. After construction, setting body either
 * shows the text or hides the body view, so callers control the body only through that property.
 */
package com.netflix.games.social.notification

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.SocialNotificationBatchedBinding
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

class BatchedNotificationView(
        context: Context
): NotificationsView(context, null, 0) {
    val binding: SocialNotificationBatchedBinding
    /**
     * Setting null only hides the body view and leaves its old text in place; any non-null value,
     * including an empty string, makes it visible.
     */
    var body : String? = null
        set(value) {
            field = value
            if (value != null) {
                binding.body.text = value
                binding.body.visibility = View.VISIBLE
            } else {
                binding.body.visibility = View.GONE
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.social_notification_batched, this)
        // Resolve the required child views, reporting the first one that is missing
        var missingViewId = R.id.avatar
        var boundViews: SocialNotificationBatchedBinding? = null
        if (ViewBindings.findChildViewById<NetflixImageView>(this, missingViewId) != null) {
            // The ID is advanced before each lookup, so when a lookup fails it still names the
            // view that was not found; for example, a missing body view reports R.id.body.
            missingViewId = R.id.body
            val bodyView = ViewBindings.findChildViewById<NetflixTextView>(this, missingViewId)
            if (bodyView != null) {
                missingViewId = R.id.social_notification
                if (ViewBindings.findChildViewById<ConstraintLayout>(this, missingViewId) != null) {
                    // Only the body view is passed to the binding. The avatar and root layout are
                    // checked for presence but not stored here.
                    boundViews = SocialNotificationBatchedBinding(this, bodyView)
                }
            }
        }
        // Construction fails with the missing view's resource name instead of leaving the binding
        // unset.
        binding = boundViews ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(missingViewId)
        )
    }
}
