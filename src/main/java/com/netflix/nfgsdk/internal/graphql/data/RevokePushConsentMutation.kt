/*
 * Describes the NgpRevokePushConsent GraphQL mutation, which takes one push device token and
 * yields RevokePushConsentData. The Apollo runtime uses the fixed ID and name and writes the token
 * as the only variable. It parses the reply with RevokePushConsentDataAdapter against
 * RevokePushConsentSelections under a root "data" field of the mutation type.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.RevokePushConsentDataAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.RevokePushConsentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

public data class RevokePushConsentMutation(
  public val pushDeviceToken: String
) : Mutation<RevokePushConsentData> {
  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  /**
   * Always throws, since no query text is kept and OPERATION_ID alone names the operation.
   */
  public override fun document(): String = throw IllegalStateException("The query document was removed from this operation. "
      + "Use generateQueryDocument.set(true) if you need it")

  public override fun adapter(): Adapter<RevokePushConsentData> = RevokePushConsentDataAdapter.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data",
    type = MutationType.type
  )
      .selections(RevokePushConsentSelections.selections)
      .build()

  /**
   * Writes the single pushDeviceToken variable as a JSON string through the non-null
   * StringAdapter.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("pushDeviceToken")
    StringAdapter.toJson(writer, customScalarAdapters, pushDeviceToken)
  }

  public override fun toString(): String = "NgpRevokePushConsentMutation(pushDeviceToken=$pushDeviceToken)"

  public companion object {
    public const val OPERATION_ID: String = "60d3b4e7-2bd2-461b-b75e-567d55601c3b"

    public const val OPERATION_NAME: String = "NgpRevokePushConsent"
  }
}
