package com.netflix.games.progression.leaderboards

/**
 * Which side of a cursor the next page of entries comes from.
 */
enum class FetchDirection {
    BEFORE,
    AFTER
}
