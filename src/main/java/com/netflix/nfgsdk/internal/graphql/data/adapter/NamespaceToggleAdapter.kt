/*
 * Converts a namespace toggle between JSON and NamespaceToggle, where both the namespace enum and
 * the enabled flag are optional. The enum goes through StringEnumAdapter wrapped in nullable(),
 * and the flag goes through NullableBooleanAdapter. As a result, a null or missing key leaves the
 * property null instead of throwing. toJson writes both keys every time and emits JSON null for
 * any null property.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.netflix.nfgsdk.internal.graphql.data.NamespaceToggle
import com.netflix.nfgsdk.internal.graphql.data.type.NamespaceType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.StringEnumAdapter

public object NamespaceToggleAdapter : Adapter<NamespaceToggle> {
  private val FIELD_NAMES = listOf("namespace", "enabled")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NamespaceToggle {
    var namespace: NamespaceType? = null
    var enabled: Boolean? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> namespace = StringEnumAdapter.nullable().fromJson(reader,
            customScalarAdapters)
        1 -> enabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Nothing is asserted, so {} parses to NamespaceToggle(namespace = null, enabled = null).
    return NamespaceToggle(
      namespace = namespace,
      enabled = enabled
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NamespaceToggle,
  ) {
    writer.name("namespace")
    StringEnumAdapter.nullable().toJson(writer, customScalarAdapters,
        value.namespace)

    writer.name("enabled")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
  }
}
