/*
 * Pairs a required __typename with the player's PublicUserData.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment


public data class Player(
  public val __typename: String,
  public val publicUser: PublicUserData
)
