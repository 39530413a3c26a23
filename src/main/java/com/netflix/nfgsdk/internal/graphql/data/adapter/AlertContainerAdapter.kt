/*
 * Converts an AlertContainer to and from JSON as one nullable "alert" object. The nested object's
 * contents are delegated to TypedAlertFieldsAdapter in buffered form.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.AlertContainer
import com.netflix.nfgsdk.internal.graphql.data.AlertEntry

object AlertContainerAdapter : Adapter<AlertContainer> {
  private val RESPONSE_NAMES: List<String> = listOf("alert")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AlertContainer {
    var alert: AlertEntry? = null

    // Keys are read until selectName returns anything but 0. The alert keeps the last value read,
    // or stays null when the key is absent.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> alert = TypedAlertFieldsAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return AlertContainer(alert=alert)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AlertContainer,
  ) {
    // The key is written even when alert is null, which produces "alert": null.
    writer.name("alert")
    TypedAlertFieldsAdapter.obj(true).nullable().toJson(writer,
        customScalarAdapters, value.alert)
  }
}
