/*
 * Holds two non-null language strings, a preferred one and a default one.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class NgpPlayer(
  val preferredLanguageForGame: String,
  val defaultLanguageForGame: String,
)
