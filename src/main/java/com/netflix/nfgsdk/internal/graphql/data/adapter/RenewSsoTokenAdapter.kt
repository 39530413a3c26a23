/*
 * Wraps the single renewSSOToken field of RenewSsoTokenData and passes its nested object to
 * RenewSsoTokenResultAdapter in both directions. The field is optional: fromJson leaves it null
 * when the key is absent or holds JSON null, and toJson then writes null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.RenewSSOToken
import com.netflix.nfgsdk.internal.graphql.data.RenewSsoTokenData

object RenewSsoTokenAdapter : Adapter<RenewSsoTokenData> {
  private val FIELD_NAMES: List<String> = listOf("renewSSOToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenewSsoTokenData {
    var renewSSOToken: RenewSSOToken? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) hands the nested object's contents to the result adapter, and nullable()
        // passes a JSON null through as null.
        0 -> renewSSOToken = RenewSsoTokenResultAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return RenewSsoTokenData(
        renewSSOToken = renewSSOToken
      )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RenewSsoTokenData,
  ) {
    writer.name("renewSSOToken")
    RenewSsoTokenResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.renewSSOToken)
  }
}
