/*
 * Holds one alert's GraphQL type name and its AlertFields fragment, both non-null, and prints them
 * in toString.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

data class AlertEntry(
  val __typename: String,
  val alertFields: AlertFields
) {
  override fun toString(): String = "Alert(__typename=$__typename, alertFields=$alertFields)"
}
