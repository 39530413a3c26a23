/*
 * Wraps one PinotUIEntity with the metadata of the section it sits in and its rank there, and
 * builds tracking info from it on demand. Each case reads a different part of the entity: the app
 * icon case reads the app-icon treatment's game entity, and the two box-art cases read the
 * box-shot treatment's video summary. The tracking info is built on first access and kept after
 * that. It is null whenever a link in its chain of nullable fields is missing.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.cl.model.TrackingInfo
import com.netflix.depp.api.ServerElement
import com.netflix.depp.impl.pinot.tracking.PinotTrackingInfo
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity

/**
 * Sealed, so a `when` over these cases needs no else branch, and the two box-art classes, which
 * have the same fields, can still be told apart by type.
 */
sealed interface ServerElementEntityData : ServerElement {

    data class AppIconEntityData internal constructor(
        override val data: PinotUIEntity,
        val sectionMetadata: SectionMetadata,
        val rank: Int,
    ) : ServerElementEntityData {
        /**
         * Declared in the body, so it is left out of equals, hashCode and copy; a copy builds its
         * own value when first read.
         */
        val trackingInfo: TrackingInfo? by lazy { buildTrackingInfo(this) }

        private fun buildTrackingInfo(entity: AppIconEntityData): TrackingInfo? {
            // Null unless the entity has an app-icon treatment whose unified entity is a game.
            // Rank goes to index, section index to position and section position to
            // itemSummaryIndex: rank 3 in a section with index 2 and position 5 gives index 3,
            // position 2 and itemSummaryIndex 5. A missing section title becomes an empty list
            // name.
            return entity.data.pinotAppIconEntityTreatment?.let { pinotUIEntity ->
                pinotUIEntity.unifiedEntity?.onGame?.let { gameUnifiedEntity ->
                    PinotTrackingInfo(
                        gameUnifiedEntity.gameId,
                        unifiedEntityId = gameUnifiedEntity.unifiedEntityId,
                        listName = entity.sectionMetadata.title ?: "",
                        index = entity.rank,
                        position = entity.sectionMetadata.index,
                        itemSummaryIndex = entity.sectionMetadata.position,
                        artworkKey = pinotUIEntity.contextualArtwork
                            ?.icon
                            ?.basicImage
                            ?.key,
                    )
                }
            }
        }
    }

    data class BoxArtEntityData internal constructor(
        override val data: PinotUIEntity,
        val sectionMetadata: SectionMetadata,
        val rank: Int,
    ) : ServerElementEntityData {
        /**
         * Built on first read and kept after that; copies and equality ignore it.
         */
        val trackingInfo: TrackingInfo? by lazy { buildTrackingInfo(this) }

        private fun buildTrackingInfo(entity: BoxArtEntityData): TrackingInfo? {
            // Null unless the box-shot treatment has a movie-or-show entity with video summary
            // data. The artwork key is read again through entity.data, from the same treatment the
            // outer let already found non-null.
            return entity.data.pinotBoxShotEntityTreatment?.let { pinotUIEntity ->
                pinotUIEntity.unifiedEntity?.movieOrShowEntity?.let { movieOrShowEntity ->
                    movieOrShowEntity.videoSummaryData?.let {
                        PinotTrackingInfo(
                            it.videoId,
                            unifiedEntityId = it.unifiedEntityId,
                            listName = entity.sectionMetadata.title ?: "",
                            index = entity.rank,
                            position = entity.sectionMetadata.index,
                            itemSummaryIndex = entity.sectionMetadata.position,
                            artworkKey = entity.data.pinotBoxShotEntityTreatment
                                ?.contextualArtwork
                                ?.verticalArtwork
                                ?.basicImage
                                ?.key,
                        )
                    }
                }
            }
        }
    }

    data class StandardBoxArtEntityData internal constructor(
        override val data: PinotUIEntity,
        val sectionMetadata: SectionMetadata,
        val rank: Int,
    ) : ServerElementEntityData {
        val trackingInfo: TrackingInfo? by lazy { buildTrackingInfo(this) }

        /**
         * Builds its value in the same way as BoxArtEntityData: the same fields, the same nulls
         * and the same index mapping.
         */
        private fun buildTrackingInfo(entity: StandardBoxArtEntityData): TrackingInfo? {
            return entity.data.pinotBoxShotEntityTreatment?.let { pinotUIEntity ->
                pinotUIEntity.unifiedEntity?.movieOrShowEntity?.let { movieOrShowEntity ->
                    movieOrShowEntity.videoSummaryData?.let {
                        PinotTrackingInfo(
                            it.videoId,
                            unifiedEntityId = it.unifiedEntityId,
                            listName = entity.sectionMetadata.title ?: "",
                            index = entity.rank,
                            position = entity.sectionMetadata.index,
                            itemSummaryIndex = entity.sectionMetadata.position,
                            artworkKey = entity.data.pinotBoxShotEntityTreatment
                                ?.contextualArtwork
                                ?.verticalArtwork
                                ?.basicImage
                                ?.key,
                        )
                    }
                }
            }
        }
    }
}
