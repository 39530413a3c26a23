/*
 * Decodes a token-renewal result whose shape depends on __typename: the name loop reads
 * __typename, then each possibleTypes check that matches rewinds the reader and reads that
 * member's fields from the same object. A renewed result fills onSSOTokenRenewed through
 * SsoTokenHolderAdapter, a renewal error fills onSSOTokenNotRenewed through ReasonAdapter2, and
 * the unmatched side stays null. toJson writes __typename followed by the fields of whichever side
 * is set.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.ReasonResult
import com.netflix.nfgsdk.internal.graphql.data.RenewSSOToken
import com.netflix.nfgsdk.internal.graphql.data.SsoTokenHolder

/**
 * Reads the renewSSOToken outcome: __typename first, then, after a rewind, the fields of the
 * member it names (SSOTokenRenewed gives the new token, SSOTokenRenewalError the reason).
 */
object RenewSsoTokenResultAdapter : Adapter<RenewSSOToken> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RenewSSOToken {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename no branch could be chosen, so check throws IllegalStateException with
    // this message.
    check(__typename != null) { "__typename was not found" }

    var onSSOTokenRenewed: SsoTokenHolder? = null
    // The rewind happens only inside a matching branch, because the chosen adapter must start from
    // the object's first name; for example __typename "SSOTokenRenewed" rewinds once and leaves
    // onSSOTokenNotRenewed null.
    if (possibleTypes("SSOTokenRenewed").evaluate(customScalarAdapters.variables(), __typename)) {
      reader.rewind()
      onSSOTokenRenewed = SsoTokenHolderAdapter.fromJson(reader, customScalarAdapters)
    }
    var onSSOTokenNotRenewed: ReasonResult? = null
    if (possibleTypes("SSOTokenRenewalError").evaluate(customScalarAdapters.variables(), __typename)) {
      reader.rewind()
      onSSOTokenNotRenewed = ReasonAdapter2.fromJson(reader, customScalarAdapters)
    }
    return RenewSSOToken(
      __typename = __typename,
      onSSOTokenRenewed = onSSOTokenRenewed,
      onSSOTokenNotRenewed = onSSOTokenNotRenewed,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RenewSSOToken) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onSSOTokenRenewed != null) {
      SsoTokenHolderAdapter.toJson(writer, customScalarAdapters, value.onSSOTokenRenewed)
    }
    if (value.onSSOTokenNotRenewed != null) {
      ReasonAdapter2.toJson(writer, customScalarAdapters, value.onSSOTokenNotRenewed)
    }
  }
}
