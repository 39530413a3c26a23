package com.netflix.hawkins.consumer.component.emojis

import androidx.annotation.DrawableRes
import com.netflix.nfgsdk.R

/**
 * A Hawkins emoji: the drawable that shows it.
 */
open class EmojiModel(@DrawableRes val drawableRes: Int)

/** First emoji of the block education cards. */
object FirstBlockInfoEmoji : EmojiModel(R.drawable.hawkins_emoji_block_info_1)

/** Second emoji of the block education cards. */
object SecondBlockInfoEmoji : EmojiModel(R.drawable.hawkins_emoji_block_info_2)

/** Third emoji of the block education cards. */
object ThirdBlockInfoEmoji : EmojiModel(R.drawable.hawkins_emoji_block_info_3)
