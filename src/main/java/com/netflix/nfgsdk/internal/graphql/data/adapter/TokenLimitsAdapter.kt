/*
 * Converts an AccessGranted to and from JSON with an optional expiry number, an optional renewed
 * token object and a required limits object. Each nested object is delegated: TokenAdapter2 for
 * the token, LimitsResultAdapter for limits. Reading collects fields in any order by index and
 * then constructs AccessGranted; writing emits the three fields in RESPONSE_NAMES order.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AccessGranted
import com.netflix.nfgsdk.internal.graphql.data.AccessToken2
import com.netflix.nfgsdk.internal.graphql.data.Limits

public object TokenLimitsAdapter : Adapter<AccessGranted> {
  /**
   * Indices follow this list, not the order of the locals in fromJson: "limits" is index 2 even
   * though limits is declared first.
   */
  private val RESPONSE_NAMES: List<String> = listOf("ngpTokenExpirationEpoch", "renewedAccessToken",
      "limits")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AccessGranted {
    var limits: Limits? = null
    var ngpTokenExpirationEpoch: Double? = null
    var renewedAccessToken: AccessToken2? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Read as a nullable Double, so a missing or null expiry stays null.
        0 -> ngpTokenExpirationEpoch = NullableDoubleAdapter.fromJson(reader,
            customScalarAdapters)
        1 -> renewedAccessToken =
            TokenAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        // No nullable() wrapper here, so the value must be a JSON object. obj(true) buffers it
        // before LimitsResultAdapter reads it.
        2 -> limits = LimitsResultAdapter.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // limits!! throws when "limits" never appeared, while the other two fields may be absent.
    return AccessGranted(
      ngpTokenExpirationEpoch = ngpTokenExpirationEpoch,
      renewedAccessToken = renewedAccessToken,
      limits = limits!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AccessGranted,
  ) {
    writer.name("ngpTokenExpirationEpoch")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.ngpTokenExpirationEpoch)

    writer.name("renewedAccessToken")
    TokenAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
        value.renewedAccessToken)

    // limits is non-null and always written as an object, whereas the two earlier fields may be
    // written as JSON null.
    writer.name("limits")
    LimitsResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.limits)
  }
}
