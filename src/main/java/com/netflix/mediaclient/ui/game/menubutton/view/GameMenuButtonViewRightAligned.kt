/*
 * Builds the right-aligned game menu button the same way as the left-aligned one, inflating its
 * layout and failing construction when the container, header or avatar view is missing. Its
 * companion also holds decode, which the other button classes call for their message strings.
 * decode XORs each character with the entry at the same index of a key table built on first use
 * and cached in decodeTable.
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
import com.netflix.nfgsdk.databinding.GameMenuButtonRightAlignedLayoutBinding

/**
 * View for the Game Menu button with the right-aligned layout.
 */
class GameMenuButtonViewRightAligned @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GameMenuButtonView(context, attrs, defStyleAttr) {

    override var avatar: ImageView
    override var headerText: TextView

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.game_menu_button_right_aligned_layout, this)
        var fieldId = R.id.game_menu_button_layout
        var messageHeader: TextView? = null
        var profileIcon: ImageView? = null
        // The lookup order (container, then message_header, then profile_icon_image_view) decides
        // which resource name the exception reports.
        if (ViewBindings.findChildViewById<LinearLayout>(this, fieldId) != null) {
            fieldId = R.id.message_header
            messageHeader = ViewBindings.findChildViewById(this, fieldId)
            if (messageHeader != null) {
                fieldId = R.id.profile_icon_image_view
                profileIcon = ViewBindings.findChildViewById(this, fieldId)
            }
        }
        if (messageHeader == null || profileIcon == null) {
            val fieldName = resources.getResourceName(fieldId)
            throw NullPointerException(missingViewMessage + fieldName)
        }
        GameMenuButtonRightAlignedLayoutBinding(this, messageHeader, profileIcon)
        avatar = profileIcon
        headerText = messageHeader
    }

    companion object {
        /**
         * Null until the first decode call fills it with 0x7FFF entries, after which every caller
         * shares it.
         */
        @JvmField
        var decodeTable: CharArray? = null

        // Decodes a stored string by XOR against a lazily built key table
        @JvmStatic
        fun decode(storedMsg: String): String {
            // Concurrent first calls may each build a table, but the recurrence is deterministic,
            // so every build holds the same contents.
            val table: CharArray = decodeTable ?: run {
                var prev = 3
                CharArray(0x7FFF).also {
                    for (i in it.indices) {
                        // The modulo keeps each entry between 0 and 62, so XOR with it can change
                        // only the low six bits of a character.
                        prev = (prev + (prev xor i) + 23) % 63
                        it[i] = prev.toChar()
                    }
                    decodeTable = it
                }
            }
            // Inputs longer than 0x7FFF (32767) characters would index past the table and throw
            // ArrayIndexOutOfBoundsException.
            return CharArray(storedMsg.length).also {
                // XOR is its own inverse, so passing a result back through decode returns the
                // original string.
                for (i in it.indices) it[i] = (storedMsg[i].code xor table[i].code).toChar()
            }
                .concatToString()
        }

        /**
         * Initialising these fields calls decode, so the key table is built when this companion is
         * first loaded.
         */
        private val contextParamMessage = decode("")
        private val headerCheckMessage = decode("")
        private val avatarCheckMessage = decode("")
        /**
         * The init block uses this as the prefix of the missing-view exception message.
         */
        private val missingViewMessage = decode("")
        private val paramNullMessage = decode("")
        private val bindingCheckMessage = decode("")
    }
}
