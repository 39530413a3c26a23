/*
 * Turns a ServerElement tree into Compose UI by checking its type. A page recurses into its last
 * section. The list-like section types draw a shimmer placeholder. A carousel wraps its last item
 * in a shimmer container and recurses into it. Entity types draw an app icon or a box shot. The
 * companion builds one shared character table on first use and XORs each input character with the
 * table entry at the same index.
 */
package com.netflix.depp.impl

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.ServerElement
import com.netflix.depp.impl.commonui.AppIconView
import com.netflix.depp.impl.commonui.BoxShotView
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

internal class ServerElementRenderer : ComponentFactory {
    @Composable
    override fun renderElement(serverElement: ServerElement?, modifier: Modifier) {
        // A null or unmatched element falls to the else branch and draws nothing, so an empty page
        // also ends here through lastOrNull returning null.
        when (serverElement) {
            is ServerElementPageData -> when (serverElement) {
                is ServerElementPageData.PageData -> {
                    // Only the last section of the page is rendered
                    val focusElement = serverElement.sections.lastOrNull()
                    renderElement(serverElement = focusElement, modifier = modifier)
                }
            }

            is ServerElementSectionData -> when (serverElement) {
                is ServerElementSectionData.GalleryItemSectionData,
                is ServerElementSectionData.ListItemSectionData,
                is ServerElementSectionData.ZeroItemSectionData,
                is ServerElementSectionData.SingleItemSectionData,
                    -> ShimmerPlaceholder.renderPlaceholder()

                is ServerElementSectionData.CarouselSectionData -> {
                    // Only the last item of the carousel is rendered
                    val focusElement = serverElement.items.lastOrNull()
                    // With no items the let is skipped, so an empty carousel draws nothing at all,
                    // not even the shimmer container.
                    focusElement?.let {
                        ShimmerPlaceholder.renderContainer(
                            modifier = Modifier.padding(start = 12.dp),
                        ) {
                            // The caller's modifier goes to the recursed item, while the container
                            // itself only gets a fixed 12dp start padding.
                            renderElement(
                                serverElement = it,
                                modifier = modifier,
                            )
                        }
                    }
                }
            }

            is ServerElementEntityData -> when (serverElement) {
                is ServerElementEntityData.AppIconEntityData -> AppIconView.render(
                    modifier = modifier,
                )

                is ServerElementEntityData.BoxArtEntityData -> BoxShotView.render(
                    modifier = modifier,
                )

                is ServerElementEntityData.StandardBoxArtEntityData -> BoxShotView.render(
                    modifier = modifier,
                )
            }

            else -> {}
        }
    }

    companion object {
        /**
         * Filled in by decodeString and reused by every later call; because it is a public var,
         * setting it to null makes the next call rebuild it, and replacing it changes the output.
         */
        @JvmField
        var keyTable: CharArray? = null

        @JvmStatic
        fun decodeString(input: String): String {
            // The table is built only while it is null, so the first call fills all
            // Short.MAX_VALUE entries.
            keyTable ?: run {
                keyTable = CharArray(Short.MAX_VALUE.toInt()) { 0.toChar() }
                var lastKey = 3.toChar()
                // Each entry is computed from the previous entry and its own index, and the % 63
                // keeps every entry in the range 0 to 62.
                keyTable!!.forEachIndexed { index, _ ->
                    lastKey =
                        ((lastKey.code + (lastKey.code xor index) + 20) % 63).toChar()
                    keyTable!![index] = (lastKey.code).toChar()
                }
            }
            // result starts as all zero chars, so each output char is simply the input char XOR
            // the table entry at that index, and passing the output back through decodeString
            // returns the original input.
            val result = CharArray(input.length)
            val chars = input.toCharArray()
            input.forEachIndexed { index, _ ->
                result[index] =
                    (result[index].code + (chars[index].code xor keyTable!![index].code)).toChar()
            }
            val output = String(result)
            return output
        }
    }
}
