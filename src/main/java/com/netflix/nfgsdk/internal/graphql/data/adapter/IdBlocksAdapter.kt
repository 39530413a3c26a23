/*
 * Reads and writes CurrentPlayer3, which is an id string plus a required list of PlayerBlock
 * objects, each parsed by CreatedAtPlayerAdapter2. Neither field is wrapped as nullable, so both
 * must be present and non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PlayerBlock
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayer3

internal object IdBlocksAdapter : Adapter<CurrentPlayer3> {
  private val RESPONSE_NAMES = listOf(
    "id",
    "blocks"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentPlayer3 {
    var id: String? = null
    var blocks: List<PlayerBlock>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        // Without nullable(), a JSON null list or a null element is rejected, while an empty array
        // [] is accepted and gives an empty list.
        1 -> blocks =
            CreatedAtPlayerAdapter2.obj().list().fromJson(reader,
                customScalarAdapters)
        else -> break
      }
    }
    // If either key is missing, its variable stays null and the !! throws, so a partial object
    // never becomes a CurrentPlayer3.
    return CurrentPlayer3(
      id = id!!,
      blocks = blocks!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CurrentPlayer3,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("blocks")
    CreatedAtPlayerAdapter2.obj().list().toJson(writer, customScalarAdapters,
        value.blocks)
  }

  const val VERSION: Int = 8
}
