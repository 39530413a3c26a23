/*
 * Maps a JSON object with a single entitlements field to FeatureEntitlements and back. The field
 * is an array of NamespaceToggle objects, each handled by NamespaceToggleAdapter through obj(),
 * with list() for the array and nullable() so that the whole list may be null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.FeatureEntitlements
import com.netflix.nfgsdk.internal.graphql.data.NamespaceToggle

public object EntitlementsAdapter : Adapter<FeatureEntitlements> {
  private val RESPONSE_NAMES =
      listOf(
          "entitlements",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeatureEntitlements {
    var entitlements: List<NamespaceToggle>? = null
    // If entitlements is absent, the result holds null rather than an empty list; a JSON empty
    // array gives an empty list.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> entitlements = NamespaceToggleAdapter.obj()
            .list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FeatureEntitlements(
      entitlements = entitlements
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeatureEntitlements) {
    writeEntitlements(writer, customScalarAdapters, value)
    }

    /**
     * Writes the one field without opening an object, so it has to run inside an object the caller
     * began.
     */
    fun writeEntitlements(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeatureEntitlements) {
    writer.name("entitlements")
    NamespaceToggleAdapter.obj()
        .list().nullable().toJson(writer, customScalarAdapters, value.entitlements)
  }
}
