package com.netflix.games.social.ui.models

/** A row of a social player list, keyed in the list by [id]. */
abstract class PlayerListItem(private val key: String) {
    fun id(): String = key
}
