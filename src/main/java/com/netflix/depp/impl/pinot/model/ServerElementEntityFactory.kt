/*
 * Turns a Pinot UI entity fragment into one of three entity data variants by exact match on its
 * __typename string. It passes along the entity's list position and its owning section's metadata.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity

/**
 * Creates [ServerElementEntityData] from [PinotUIEntity] based on its typename.
 */
internal fun PinotUIEntity.create(index: Int, sectionMetadata: SectionMetadata): ServerElementEntityData? {
    // Any typename not listed here, including one that differs only in case, gives null. The
    // section builders below drop such entities through mapIndexedNotNull.
    return when (__typename) {
        "PinotBoxShotEntityTreatment" -> {
            ServerElementEntityData.BoxArtEntityData(this, sectionMetadata, index)
        }
        "PinotStandardBoxshotEntityTreatment" -> {
            ServerElementEntityData.StandardBoxArtEntityData(this, sectionMetadata, index)
        }
        "PinotAppIconEntityTreatment" -> {
            ServerElementEntityData.AppIconEntityData(this, sectionMetadata, index)
        }
        else -> null
    }
}
