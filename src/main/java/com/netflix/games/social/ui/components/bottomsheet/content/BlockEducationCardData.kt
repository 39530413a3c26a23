/*
 * Holds one block education card's emoji and its Int description value.
 */
package com.netflix.games.social.ui.components.bottomsheet.content

import com.netflix.hawkins.consumer.component.emojis.EmojiModel

data class BlockEducationCardData(
    val emoji: EmojiModel,
    val description: Int
)
