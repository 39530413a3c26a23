/*
 * Reads and writes a reCAPTCHA configuration made of a site key string and an integer timeout,
 * both required, using the stock string and int adapters. Like the other adapters here, it handles
 * only the object's fields and not its braces.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.RecaptchaConfiguration

public object CaptchaConfigAdapter : Adapter<RecaptchaConfiguration> {
  private val FIELD_NAMES = listOf("siteKey", "timeoutMs")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecaptchaConfiguration {
    var siteKey: String? = null
    var timeoutMs: Int? = null
    while (true) {
      // A key that appears twice overwrites the earlier value.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> siteKey = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> timeoutMs = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields must be present; for example {"siteKey":"k"} with no timeoutMs throws
    // NullPointerException here.
    return RecaptchaConfiguration(
      siteKey = siteKey!!,
      timeoutMs = timeoutMs!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecaptchaConfiguration,
  ) {
    writer.name("siteKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.siteKey)

    writer.name("timeoutMs")
    IntAdapter.toJson(writer, customScalarAdapters, value.timeoutMs)
  }
}
