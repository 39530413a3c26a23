/*
 * Reads a UnifiedEntity2 by scanning the JSON object for __typename, rewinding, and passing the
 * whole object to PlayableEntityAdapter, whose result becomes movieOrShowEntity. Writing produces
 * one flat object: writeTypedFragment emits __typename, and PlayableEntityAdapter.writePlayable
 * then adds its fields alongside it. UnifiedEntityAdapter uses it wrapped in obj(true), which
 * buffers the object so the rewind can replay it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER")
object TypedFragmentAdapter2 : Adapter<UnifiedEntity2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnifiedEntity2 {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val typename_ = typename
    // A missing __typename stops reading with IllegalStateException before the rewind.
    if (typename_ == null) {
      throw IllegalStateException("__typename was not found")
    }

    // Read the fragment fields again from the start of the same object
    @Suppress("NAME_SHADOWING")
    reader.rewind()
    // PlayableEntityAdapter starts again from the object's first field.
    val movieOrShowEntity = PlayableEntityAdapter.fromJson(reader, customScalarAdapters)
    return UnifiedEntity2(
      typename = typename_,
      movieOrShowEntity = movieOrShowEntity
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnifiedEntity2) {
    writer.writeTypedFragment(customScalarAdapters, value)
  }

  fun JsonWriter.writeTypedFragment(customScalarAdapters: CustomScalarAdapters, value: UnifiedEntity2) {
    name("__typename")
    StringAdapter.toJson(this, customScalarAdapters, value.typename)

    PlayableEntityAdapter.writePlayable(this, customScalarAdapters, value.movieOrShowEntity)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
