package com.netflix.games.social.ui.components.socialplayerslist

import com.netflix.games.social.ui.models.SocialPlayer
import kotlinx.collections.immutable.ImmutableList

/**
 * Section data representing a group of players.
 * @property sectionType The type of section
 * @property headerTextRes Optional string resource for the section header
 * @property alwaysExpanded If true, section is always expanded
 * @property items List of SocialPlayer items in this section
 */
data class SectionData(
    val sectionType: PlayerListSection,
    val headerTextRes: Int? = null,
    val alwaysExpanded: Boolean = true,
    val items: ImmutableList<SocialPlayer>
)
