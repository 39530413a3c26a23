package com.netflix.depp.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ServerElement

/**
 * Draws the placeholder of a server element while its data loads. One factory serves the whole
 * process: the renderer registry registers it before the first page is drawn.
 */
interface ComponentFactory {
    @Composable
    fun renderElement(serverElement: ServerElement?, modifier: Modifier)

    companion object {
        private lateinit var factory: ComponentFactory

        fun register(componentFactory: ComponentFactory) {
            factory = componentFactory
        }

        fun get(): ComponentFactory = factory
    }
}
