/*
 * Maps the allocateSyntheticTests field of SyntheticTestsAllocation to and from JSON, where the
 * field holds an array of objects that TestCellAdapter parses one by one. The adapter chain is
 * built from the inside out: obj() handles one object, list() repeats it across the array and
 * nullable() admits a null array.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SyntheticTestAllocation
import com.netflix.nfgsdk.internal.graphql.data.SyntheticTestsAllocation

/**
 * The list as a whole may be null, but its elements are typed as non-null SyntheticTestAllocation (TestCellAdapter).
 */
public object SyntheticTestsAllocationAdapter : Adapter<SyntheticTestsAllocation> {
  public const val adapterVersion: Int = 8

  private val selectionNames: List<String> = listOf("allocateSyntheticTests")


  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyntheticTestsAllocation {
    var allocateSyntheticTests: List<SyntheticTestAllocation>? = null
    while(true) {
      when (reader.selectName(selectionNames)) {
        0 -> allocateSyntheticTests =
            TestCellAdapter.obj().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here, so a response without allocateSyntheticTests produces a null list
    // instead of throwing.
    return SyntheticTestsAllocation(allocateSyntheticTests = allocateSyntheticTests)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SyntheticTestsAllocation,
  ) {
    writer.name("allocateSyntheticTests")
    // The same chain writes the list back out, emitting null when the list is null.
    TestCellAdapter.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.allocateSyntheticTests)
  }
}
