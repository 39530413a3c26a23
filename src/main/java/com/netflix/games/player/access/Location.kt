package com.netflix.games.player.access

/**
 * Screen corner for the Netflix access button.
 */
enum class Location {
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight
}
