/*
 * Holds an alert as its GraphQL `__typename` plus the `AlertFields` fragment, and gives it value
 * semantics: `equals`, `hashCode` and `toString` all cover exactly those two fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

class Alert(
  val __typename: String,
  val alertFields: AlertFields,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Alert) return false
        if (__typename != other.__typename) return false
        if (alertFields != other.alertFields) return false

        return true
    }

    /**
     * Folds both fields with multiplier 31, which keeps it consistent with `equals`.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + alertFields.hashCode()

        return result
    }

    override fun toString(): String = "Alert(" +
        "__typename=$__typename, " +
        "alertFields=$alertFields" +
        ")"
}
