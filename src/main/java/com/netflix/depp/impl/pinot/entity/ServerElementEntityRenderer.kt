/*
 * Routes server entity elements to their views: list items go through the shared addElementItem
 * helper, and render picks a composable by the element's subtype, covering app icon, box shot and
 * standard box shot. The companion also holds a lazily built character table and an XOR transform
 * over strings that reads it.
 */
package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.api.Renderer
import com.netflix.depp.api.RenderResult
import com.netflix.depp.api.RendererContext
import com.netflix.depp.api.addElementItem
import com.netflix.depp.impl.ElementRouter
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

internal class ServerElementEntityRenderer : ElementRenderer<ServerElementEntityData> {
    override fun addListItems(
        renderer: Renderer,
        rendererContext: RendererContext,
        element: ServerElementEntityData,
        listScope: LazyListScope,
        modifier: Modifier,
    ): RenderResult =
        addElementItem(
            renderer,
            rendererContext,
            element,
            listScope,
            modifier,
        )

    @Composable
    override fun render(
        renderer: Renderer,
        rendererContext: RendererContext,
        serverElement: ServerElementEntityData,
        modifier: Modifier,
    ) {
        // A subtype matching none of these branches draws nothing.
        when (serverElement) {
            is ServerElementEntityData.AppIconEntityData -> {
                renderAppIconEntity(rendererContext, serverElement, modifier)
            }

            is ServerElementEntityData.BoxArtEntityData -> {
                renderBoxShotEntity(rendererContext, serverElement, modifier)
            }

            is ServerElementEntityData.StandardBoxArtEntityData -> {
                renderStandardBoxshotEntity(rendererContext, serverElement, modifier)
            }
        }
    }

    companion object {
        @JvmField
        var decodeTable: CharArray? = null

        // Builds the key table on first use and XORs each input character with its entry.
        @JvmStatic
        fun xorDecode(input: String): String {
            if (decodeTable == null) {
                // The table has 32767 entries, so input must be no longer than that, since each
                // character uses the entry at its own index.
                decodeTable = CharArray(Short.MAX_VALUE.toInt())
                var r = 3
                for (i in decodeTable!!.indices) {
                    // Each entry depends on the previous one and stays in 0..62; starting from r =
                    // 3 at i = 0 gives (3 + 3 + 22) % 63 = 28.
                    r = (r + (r xor i) + 22) % 63
                    decodeTable!![i] = r.toChar()
                }
            }
            return buildString {
                val charArray = input.toCharArray()
                for (i in charArray.indices) {
                    // Because XOR undoes itself, passing the output back through this method
                    // returns the original string.
                    append(charArray[i].code.xor(decodeTable!![i].code).toChar())
                }
            }
        }
    }
}
