/*
 * Shows a game menu button with the player's avatar and a welcome header, built on
 * NotificationsView. Subclasses inflate a layout and supply the avatar and header views. Assigning
 * userAgent then loads the current profile's avatar with Glide and fills the header from the
 * welcome_header string. showAnimateWelcomeText makes the header visible and posts a callback that
 * hides it again after ANIMATE_COLLAPSE_TIME_MS. The subclass must assign the avatar and header
 * views before userAgent is set or the header is shown.
 */
package com.netflix.mediaclient.ui.game.menubutton.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.ActivityUtil
import com.netflix.mediaclient.util.l10n.LocaleUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

/**
 * View for the Game Menu button.
 */
abstract class GameMenuButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NotificationsView(context, attrs, defStyleAttr) {

    /**
     * Each subclass supplies this from its inflated layout, and the userAgent setter loads the
     * profile image into it.
     */
    abstract var avatar: ImageView
    abstract var headerText: TextView
    override fun getBackgroundColor() = ContextCompat.getColor(context, R.color.netflix_button_background)


    /**
     * True only for VISIBLE, so both INVISIBLE and GONE count as hidden.
     */
    val isHeaderTextVisible : Boolean
           get() = headerText.visibility == View.VISIBLE

    // Loads the current profile's avatar and welcome header
    var userAgent: UserAgent?  = null
        set(value) {
            field = value
            // Assigning null stores null but leaves the avatar and header as they were.
            if (value != null) {
                if (value.isUserLoggedIn) value.currentProfileGuid
                value.currentProfile?.let { user: UserProfile ->
                    try {
                        // When the hosting activity is already destroyed, only a debug line is
                        // logged, and no image or text is loaded.
                        if (ActivityUtil.isActivityDestroyed(context)) {
                            Log.debug(
                                GameMenuButtonViewRightAligned.decode(""),
                                GameMenuButtonViewRightAligned.decode("")
                            )
                        } else {
                            context?.let {
                                Glide.with(it)
                                    .load(user.avatarUrl)
                                    .into(avatar)
                                val fullHandle = user.fullHandle
                                // A profile with fullHandle "ace" is greeted as "ace", while a
                                // null or blank handle such as "  " falls back to profileName.
                                val name = when {
                                    !fullHandle.isNullOrBlank() -> user.fullHandle
                                    else -> user.profileName
                                }
                                // The formatted string is read through a localized context and
                                // parsed as HTML, so markup in welcome_header is rendered as
                                // styled text.
                                headerText.text = Html.fromHtml(
                                    LocaleUtils.createLocalizedContext(it)
                                        .resources.getString(R.string.welcome_header, name),
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                                // Keeps the spoken description in step with the visible greeting.
                                contentDescription = headerText.text
                                // The header text width may change, so the view is measured again.
                                requestLayout()
                            }
                        }
                    } catch ( e: Exception ) {
                        val msg = GameMenuButtonViewRightAligned.decode("") + e
                        Log.warn(GameMenuButtonViewRightAligned.decode(""), msg)
                    }
                }
            }
        }

    private fun hideHeaderText() {
        headerText.visibility = View.GONE
    }

    fun showAnimateWelcomeText() {
        headerText.visibility = View.VISIBLE
        // Earlier posted hides are not removed, so a call at 0 ms followed by one at 1000 ms still
        // has the text hidden at 3000 ms.
        postDelayed( {this.hideHeaderText()}, ANIMATE_COLLAPSE_TIME_MS )
    }


    companion object {
        const val INTERPOLATOR_ANIMATION_TENSION = 2.0f

        /**
         * Delay in milliseconds (3 seconds) between showing the header and hiding it.
         */
        const val ANIMATE_COLLAPSE_TIME_MS: Long = 3000
        const val TAG = ""
    }
}
