/*
 * Describes a GraphQL mutation named NgpLogin for the Apollo runtime, carrying credentials, an
 * optional recaptcha result and a profile icon size as variables. The runtime writes the variables
 * through serializeVariables, builds the field tree from LoginSelections and parses responses with
 * NgpLoginAdapter. Since document() throws, the operation is known only by id() and name().
 * Equality and hashing cover the three variables, so mutations with the same inputs compare equal.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLoginAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LoginSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.LoginInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.TokenResultInputAdapter

class NgpLoginMutation(
  @JvmField val credentials: LoginCredentials,
  @JvmField val recaptchaResult: AcquisitionRecaptchaResult?,
  @JvmField val profileIconSize: ProfileIconSize
) : Mutation<Mutation.Data> {
  @Suppress("UNCHECKED_CAST")
  override fun adapter(): Adapter<Mutation.Data> = NgpLoginAdapter.obj() as Adapter<Mutation.Data>

  /**
   * Always throws, so the operation text is not available from this class; only id() and name()
   * identify it.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(LoginSelections.selections)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    // Writes only name/value pairs with no beginObject, so the caller must have opened the
    // enclosing JSON object.
    writer.name("credentials")
    LoginInputAdapter.obj().toJson(writer, customScalarAdapters, credentials)
    writer.name("recaptchaResult")
    // With the nullable wrapper, a null recaptchaResult is written as JSON null rather than
    // reaching the non-null adapter.
    TokenResultInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, recaptchaResult)
    writer.name("profileIconSize")
    // The enum's rawValue, not its Kotlin name, is sent.
    writer.value(profileIconSize.rawValue)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpLoginMutation) return false
    if (credentials != other.credentials) return false
    if (recaptchaResult != other.recaptchaResult) return false
    if (profileIconSize != other.profileIconSize) return false

    return true
  }

  override fun hashCode(): Int {
    var result = credentials.hashCode()
    result = 31 * result + (recaptchaResult?.hashCode() ?: 0)
    result = 31 * result + profileIconSize.hashCode()
    return result
  }

  override fun id(): String = "8b349959-c65c-41b6-85d7-1f9d70f120a6"

  override fun name(): String = "NgpLogin"

  override fun toString(): String {
    return "NgpLoginMutation(credentials=$credentials, recaptchaResult=$recaptchaResult, profileIconSize=$profileIconSize)"
  }
}
