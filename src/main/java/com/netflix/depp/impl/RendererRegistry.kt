package com.netflix.depp.impl

import com.netflix.depp.api.ElementRenderer
import com.netflix.depp.impl.pinot.entity.ServerElementEntityRenderer
import com.netflix.depp.impl.pinot.entitycollectionsection.EntityCollectionSectionRenderer
import com.netflix.depp.impl.pinot.pagesection.PinotPageRenderer
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity
import kotlin.reflect.KClass

/**
 * The renderers of the server-driven page, one per level (page, section, entity), each built on
 * first use and shared. [ElementRendererResolver] picks among them by the element's fragment.
 */
internal object RendererRegistry {
    init { ComponentFactory.register(ServerElementRenderer()) }  // placeholders, before the first page

    val pageSectionRenderer: Lazy<PinotPageRenderer> = lazy { PinotPageRenderer() }

    val entityCollectionSectionRenderer: Lazy<EntityCollectionSectionRenderer> =
        lazy { EntityCollectionSectionRenderer() }

    val entityRenderer: Lazy<ServerElementEntityRenderer> = lazy { ServerElementEntityRenderer() }

    /** Which renderer draws the elements of each fragment type. */
    val defaultMappings: Map<KClass<*>, Lazy<ElementRenderer<*>>> = mapOf(
        PinotSectionListPage::class to pageSectionRenderer,
        PinotSectionData::class to entityCollectionSectionRenderer,
        PinotUIEntity::class to entityRenderer,
    )
}
