/*
 * Pairs a required __typename string with a required PinotUIEntity.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

public data class Entity(
  public val __typename: String,
  public val pinotUIEntity: PinotUIEntity
)
