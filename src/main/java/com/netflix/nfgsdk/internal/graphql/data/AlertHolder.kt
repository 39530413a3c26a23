/*
 * Holds one result object as its GraphQL __typename plus its AlertFields fragment. Two holders are
 * equal only when both fields match.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

public class AlertHolder(
  public val __typename: String,
  public val alertFields: AlertFields,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AlertHolder) return false
    if (__typename != other.__typename) return false
    if (alertFields != other.alertFields) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + alertFields.hashCode()
    return result
  }

  /**
   * Prints under the label Alert1 rather than the class name, which matters when matching log
   * lines to this type.
   */
  public override fun toString(): String = "Alert1(" +
      "__typename=$__typename, " +
      "alertFields=$alertFields)"
}
