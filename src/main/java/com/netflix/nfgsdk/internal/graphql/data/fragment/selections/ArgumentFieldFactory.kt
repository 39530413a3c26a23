/*
 * Wraps a field builder, a single argument and that field's nested selections into a one-element
 * selection list. create does the work, and the other three functions pass their parameters
 * straight to it. Any of the four therefore gives the same list for the same inputs.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection

/**
 * Builds a selection list of one field that takes one argument and has its own sub-selections.
 */
object ArgumentFieldFactory {
  /**
   * Sets the argument list to exactly the one given argument, then sets the sub-selections, then
   * builds once. The returned list always has one element.
   */
  @JvmStatic
  fun create(argument: CompiledArgument, field: CompiledField.Builder, selections: List<CompiledSelection>): List<CompiledSelection> =
    listOf(field.arguments(listOf(argument)).selections(selections).build())

  /**
   * Gives the same result as create. The two functions below forward in the same way.
   */
  @JvmStatic
  fun createWithArgument(argument: CompiledArgument, field: CompiledField.Builder, selections: List<CompiledSelection>): List<CompiledSelection> =
    create(argument, field, selections)

  @JvmStatic
  fun withArgument(argument: CompiledArgument, field: CompiledField.Builder, selections: List<CompiledSelection>): List<CompiledSelection> =
    create(argument, field, selections)

  @JvmStatic
  fun fieldWithArgumentAndSelections(argument: CompiledArgument, field: CompiledField.Builder, selections: List<CompiledSelection>): List<CompiledSelection> =
    create(argument, field, selections)
}
