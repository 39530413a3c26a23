/*
 * Builds the left-aligned game menu button by inflating its layout into itself and wiring the
 * header and avatar views for GameMenuButtonView. The lookups run in order and stop at the first
 * missing view, and construction fails when any view is absent. Its message strings come from
 * GameMenuButtonViewRightAligned.decode.
 */
package com.netflix.mediaclient.ui.game.menubutton.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.GameMenuButtonLeftAlignedLayoutBinding

class GameMenuButtonViewLeftAligned @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GameMenuButtonView(context, attrs, defStyleAttr) {

    override var avatar: ImageView
    override var headerText: TextView

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.game_menu_button_left_aligned_layout, this)
        // fieldId always holds the id being looked up, so after a failed lookup it names the
        // missing view. If the container game_menu_button_layout is absent, both views stay null
        // and the error names that container.
        var fieldId = R.id.game_menu_button_layout
        var messageHeader: TextView? = null
        var profileIcon: ImageView? = null
        if (ViewBindings.findChildViewById<LinearLayout>(this, fieldId) != null) {
            fieldId = R.id.message_header
            messageHeader = ViewBindings.findChildViewById(this, fieldId)
            if (messageHeader != null) {
                fieldId = R.id.profile_icon_image_view
                profileIcon = ViewBindings.findChildViewById(this, fieldId)
            }
        }
        // With the container and header present but no profile_icon_image_view, fieldId is that
        // icon id, and the exception reports its resource name.
        if (messageHeader == null || profileIcon == null) {
            val fieldName = resources.getResourceName(fieldId)
            // Thrown from the constructor, so creating this view fails rather than leaving avatar
            // or headerText unset.
            throw NullPointerException(missingViewMessage + fieldName)
        }
        GameMenuButtonLeftAlignedLayoutBinding(this, messageHeader, profileIcon)
        avatar = profileIcon
        headerText = messageHeader
    }

    companion object {
        private val contextParamMessage = GameMenuButtonViewRightAligned.decode("")
        private val paramNullMessage = GameMenuButtonViewRightAligned.decode("")
        private val avatarCheckMessage = GameMenuButtonViewRightAligned.decode("")
        private val bindingCheckMessage = GameMenuButtonViewRightAligned.decode("")
        private val headerCheckMessage = GameMenuButtonViewRightAligned.decode("")
        /**
         * Prefix of the missing-view exception message, followed by the resource name.
         */
        private val missingViewMessage = GameMenuButtonViewRightAligned.decode("")
    }
}
