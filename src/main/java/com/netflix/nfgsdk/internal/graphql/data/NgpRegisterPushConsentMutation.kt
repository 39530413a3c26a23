/*
 * Describes a GraphQL mutation that sends a push device token and an app version, and names itself
 * to the server by a fixed operation ID rather than by document text. serializeVariables writes
 * the two constructor values as JSON variables. adapter() parses the reply into
 * RegisterPushConsentData, and rootField() gives the RegisterPushConsentSelections tree under the
 * Mutation root type. The hand-written equals and hashCode treat two instances with equal token
 * and version as the same operation.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.netflix.nfgsdk.internal.graphql.data.adapter.RegisterPushConsentAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.RegisterPushConsentSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

class NgpRegisterPushConsentMutation(
  val pushDeviceToken: String,
  val appVersion: String,
): Mutation<RegisterPushConsentData> {
  override fun id(): String = ID

  override fun adapter(): Adapter<RegisterPushConsentData> = RegisterPushConsentAdapter.obj()

  override fun name(): String = OPERATION_NAME

  /**
   * Always throws IllegalStateException, because the operation carries only its ID and nothing may
   * depend on the query text.
   */
  override fun document(): String =
      throw IllegalStateException(
          "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField =
      CompiledField.Builder(
              name = "data",
              type = MutationType.type
          )
          .selections(selections = RegisterPushConsentSelections.selections)
          .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      ) {
    // Writes only name/value pairs, pushDeviceToken first and then appVersion, each as a non-null
    // JSON string; it opens no enclosing object itself.
    writer.name("pushDeviceToken")
    StringAdapter.toJson(writer, customScalarAdapters, this.pushDeviceToken)
    writer.name("appVersion")
    StringAdapter.toJson(writer, customScalarAdapters, this.appVersion)
  }

  override fun toString(): String =
      "NgpRegisterPushConsentMutation(pushDeviceToken=$pushDeviceToken, appVersion=$appVersion)"

  /**
   * Equality compares the two string fields in order and ignores identity, so two separately built
   * mutations with the same values are equal.
   */
  override fun equals(other: Any?): Boolean {
    if(this === other) return true

    if(other !is NgpRegisterPushConsentMutation) return false

    if(pushDeviceToken != other.pushDeviceToken) return false

    if(appVersion != other.appVersion) return false

    return true
  }

  override fun hashCode(): Int {
    // Combines the two field hashes with the multiplier 31 to stay consistent with equals, giving
    // hash = 31 * hash(token) + hash(version).
    var result = pushDeviceToken.hashCode()
    result = 31 * result + appVersion.hashCode()
    return result
  }

  companion object {
    const val OPERATION_ID: String = "b9792e34-5bef-488e-8769-20aaaabceada"

    const val OPERATION_NAME: String = "NgpRegisterPushConsent"

    /**
     * ID aliases OPERATION_ID, and id() reports it to the server.
     */
    const val ID: String = OPERATION_ID
  }
}
