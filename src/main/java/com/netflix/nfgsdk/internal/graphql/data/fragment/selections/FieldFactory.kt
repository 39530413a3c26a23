/*
 * Wraps a field builder and its nested selections into a one-element selection list with no
 * arguments. create builds it, and the other three functions forward to create unchanged.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

/**
 * Builds a selection list of one field with its own sub-selections.
 */
object FieldFactory {
  /**
   * Sets the sub-selections and builds once, so the list always holds exactly one field.
   */
  @JvmStatic
  fun create(field: CompiledField.Builder, selections: List<CompiledSelection>): List<CompiledSelection> =
    listOf(field.selections(selections).build())

  /**
   * Same result as create. The next two functions forward in the same way.
   */
  @JvmStatic
  fun field(field: CompiledField.Builder, selections: List<CompiledSelection>): List<CompiledSelection> =
    create(field, selections)

  @JvmStatic
  fun fieldWithSelections(field: CompiledField.Builder, selections: List<CompiledSelection>): List<CompiledSelection> =
    create(field, selections)

  @JvmStatic
  fun withSelections(field: CompiledField.Builder, selections: List<CompiledSelection>): List<CompiledSelection> =
    create(field, selections)
}
