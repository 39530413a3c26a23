/*
 * Holds an account's owner GUID and an optional non-member flag.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Account(
  val ownerGuid: String,
  val isNonMember: Boolean?,
)
