package com.netflix.hawkins.consumer.tokens.compose

import androidx.compose.ui.graphics.Color
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import org.junit.Assert.assertEquals
import org.junit.Test

/** A colour token resolves to the channels stored for the theme asked for. */
class ComposeColorsTest {

    @Test
    fun aTokenTakesTheChannelsOfTheGivenTheme() {
        val token = Token.Color.InputPinCodeBorderFocused
        assertEquals(Color(255, 255, 255, 255), ComposeColors.toComposeColor(token, Theme.Dark))
        assertEquals(Color(0, 0, 0, 255), ComposeColors.toComposeColor(token, Theme.Light))
        // The alpha channel is kept, not forced opaque.
        assertEquals(Color(22, 22, 22, 179), ComposeColors.toComposeColor(Token.Color.ButtonSurfaceSupplemental, Theme.Dark))
        assertEquals(Color.Transparent, ComposeColors.toComposeColor(Token.Color.Transparent, Theme.Light))
    }

}
