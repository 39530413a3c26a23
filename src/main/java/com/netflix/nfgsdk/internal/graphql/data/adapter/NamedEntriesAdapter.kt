/*
 * Reads and writes OnNGPLeaderboard2, pairing a required name with an optional
 * playerCentricEntries object that ConditionalLeaderboardAdapter2 decodes.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.OnNGPLeaderboard2
import com.netflix.nfgsdk.internal.graphql.data.PlayerCentricEntries

private val RESPONSE_NAMES = listOf("name", "playerCentricEntries")


public object NamedEntriesAdapter : Adapter<OnNGPLeaderboard2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnNGPLeaderboard2 {
    var _name: String? = null
    var playerCentricEntries: PlayerCentricEntries? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested object, which ConditionalLeaderboardAdapter2 needs because
        // it rewinds after reading __typename. nullable() maps a JSON null to null.
        1 -> playerCentricEntries =
            ConditionalLeaderboardAdapter2.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // name is required: if it never appeared, _name!! throws NullPointerException. A missing
    // playerCentricEntries simply stays null.
    return OnNGPLeaderboard2(name = _name!!, playerCentricEntries = playerCentricEntries)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnNGPLeaderboard2,
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    // Uses the same wrapped adapter chain as fromJson, so a null value is written as a JSON null.
    writer.name("playerCentricEntries")
    ConditionalLeaderboardAdapter2.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.playerCentricEntries)
  }
}
