/*
 * Holds a public-users query's result as an optional list of `NgpPublicUser`, with equality on
 * that list.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

class PublicUsersData(
    val ngpPublicUsers: List<NgpPublicUser>?,
) : Query.Data {
  override fun toString(): String = "Data(ngpPublicUsers=$ngpPublicUsers)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PublicUsersData) return false
    if (ngpPublicUsers != other.ngpPublicUsers) return false

    return true
  }

  /**
   * Uses Kotlin's nullable `hashCode`, so a null list hashes to 0.
   */
  override fun hashCode(): Int = ngpPublicUsers.hashCode()
}
