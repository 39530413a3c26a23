package com.netflix.games.social.ui.viewmodels

import com.netflix.games.social.ui.models.AvailabilityStatus
import com.netflix.games.social.ui.models.SocialPlayer

/**
 * The order of the social player lists: players in [currentGameId] first, then available players,
 * then by handle (case-insensitive; players without a handle last).
 */
class PlayerComparator(private val currentGameId: Int? = null) : Comparator<SocialPlayer> {
    override fun compare(first: SocialPlayer, second: SocialPlayer): Int =
        compareValuesBy(
            first,
            second,
            { currentGameId == null || it.presenceAppId != currentGameId },
            { it.status != AvailabilityStatus.Available },
            { it.handle == null },
            { it.handle?.lowercase() },
        )
}

/** The list order when no game is known. */
object PlayerOrdering {
    val comparator: PlayerComparator = PlayerComparator()
}
