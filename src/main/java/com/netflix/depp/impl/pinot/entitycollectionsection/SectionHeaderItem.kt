/*
 * Lets a gallery-item section be emitted as a lazy list item. It draws the whole section through
 * the shared ServerElementRenderer that ComponentFactory returns, with an unmodified Modifier.
 */
package com.netflix.depp.impl.pinot.entitycollectionsection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.impl.ComponentFactory
import com.netflix.depp.impl.ServerElementRenderer
import com.netflix.depp.impl.pinot.model.ServerElementSectionData

class SectionHeaderItem(val section: ServerElementSectionData.GalleryItemSectionData) {

    @Composable
    fun LazyItemScope.item() {
        (ComponentFactory.get() as ServerElementRenderer).renderElement(section, Modifier)
    }
}
