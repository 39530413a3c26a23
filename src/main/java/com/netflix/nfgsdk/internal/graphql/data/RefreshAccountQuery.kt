/*
 * Describes a parameterless GraphQL query named RefreshAccount for the Apollo runtime: the runtime
 * gets the response parser from AccountDataAdapter, the field tree from AccountSelections, and the
 * operation identity from id() and name(), because document() throws. The single variable is
 * fixed, so every instance is interchangeable.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AccountDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AccountSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

// The profileIconSize variable is always SQUARE_320.
class RefreshAccountQuery : Query<Query.Data> {
  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<Query.Data> = AccountDataAdapter.obj() as Adapter<Query.Data>

  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(AccountSelections.selections)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    writer.name("profileIconSize")
    // Writes the enum name as a literal string rather than reading ProfileIconSize's rawValue, and
    // opens no enclosing object.
    writer.value("SQUARE_320")
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RefreshAccountQuery) return false
    // With no state, any two instances are equal.
    return true
  }

  override fun hashCode(): Int {
    // Every instance returns the same hash, matching equals treating all instances as equal.
    return ProfileIconSize.SQUARE_320.hashCode()
  }

  override fun id(): String = "2f44933d-3cac-4ad8-bc31-df5bfa74d154"

  override fun name(): String = "RefreshAccount"

  override fun toString(): String {
    return "RefreshAccountQuery(profileIconSize=${ProfileIconSize.SQUARE_320})"
  }
}
