/*
 * Adapts a two-argument key function to an (Int) -> Any by passing each index together with
 * items[index]; an index outside items throws.
 */
package com.netflix.games.social.ui.components.socialplayerslist

import com.netflix.games.social.ui.models.PlayerListItem

class IndexedKeyLambda(
    private val keyAt: (index: Int, item: PlayerListItem) -> Any,
    private val items: List<PlayerListItem>
) : (Int) -> Any {

    fun keyAt(index: Int): Any = keyAt.invoke(index, items[index])

    override fun invoke(index: Int) = keyAt(index)
}
