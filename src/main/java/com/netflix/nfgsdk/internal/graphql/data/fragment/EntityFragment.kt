package com.netflix.nfgsdk.internal.graphql.data.fragment

/**
 * The single-item section of PinotSectionData: its one optional entity, read and written by
 * EntityAdapter3.
 */
data class EntityFragment(
  val entity: Entity?,
)
