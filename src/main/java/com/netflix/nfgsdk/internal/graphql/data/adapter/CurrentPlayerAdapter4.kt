/*
 * Maps the ngpCurrentPlayer field of CurrentPlayerData3 to and from JSON, delegating the nested
 * object to TypedFragmentAdapter5 wrapped as a buffered, nullable object. The field is optional on
 * both paths: a JSON null or a missing field yields a null ngpCurrentPlayer, and toJson writes
 * null back for it.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CurrentPlayerData3
import com.netflix.nfgsdk.internal.graphql.data.OnCurrentPlayer

public object CurrentPlayerAdapter4 : Adapter<CurrentPlayerData3> {
  public const val adapterVersion: Int = 8

  private val selectionNames: List<String> = listOf("ngpCurrentPlayer")


  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerData3 {
    var ngpCurrentPlayer: OnCurrentPlayer? = null
    while(true) {
      when (reader.selectName(selectionNames)) {
        // nullable() is outermost, so a JSON null is accepted before obj(true) tries to open an
        // object.
        0 -> ngpCurrentPlayer =
            TypedFragmentAdapter5.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return CurrentPlayerData3(ngpCurrentPlayer = ngpCurrentPlayer)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentPlayerData3,
  ) {
    writer.name("ngpCurrentPlayer")
    TypedFragmentAdapter5.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.ngpCurrentPlayer)
  }
}
