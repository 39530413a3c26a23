package com.netflix.mediaclient.ui.gdp.viewmodel

/** The orientation a game is played in, which sets the shape of its media on the detail page. */
enum class GameOrientation {
    LANDSCAPE,
    PORTRAIT,
}
