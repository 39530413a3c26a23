/*
 * Maps a row index to the label "player row <sectionType>", which is the same for every row in the
 * section; players[index] throws for an out-of-range index.
 */
package com.netflix.games.social.ui.components.socialplayerslist

import com.netflix.games.social.ui.models.PlayerListItem

class PlayerRowLabelLambda(
    private val players: List<PlayerListItem>,
    private val section: SectionData
) : (Int) -> Any {

    fun labelAt(index: Int): Any {
        players[index]
        return "player row ${section.sectionType}"
    }

    override fun invoke(index: Int) = labelAt(index)
}
