/*
 * Converts a login configuration object between its GraphQL JSON form and LoginConfiguration,
 * reading keys in any order and writing them back in a fixed order. fromJson collects each field
 * into a local and builds the result once the object's names run out, while toJson writes the same
 * five keys. Nested recaptcha, login-id and password objects go to their own adapters wrapped in
 * obj() and nullable(), so each may be JSON null.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.LoginConfiguration
import com.netflix.nfgsdk.internal.graphql.data.PasswordRules
import com.netflix.nfgsdk.internal.graphql.data.RecaptchaConfiguration
import com.netflix.nfgsdk.internal.graphql.data.UserLoginId

object LoginFlowAdapter: Adapter<LoginConfiguration> {
  /**
   * selectName returns a position in this list, so the when branches below must follow this order;
   * reordering the list alone would store values in the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf("flowKey", "recaptchaConfiguration", "userLoginId", "password", "supportsSignup")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginConfiguration {
    var _flowKey: String? = null
    var _recaptchaConfiguration: RecaptchaConfiguration? = null
    var _userLoginId: UserLoginId? = null
    var _password: PasswordRules? = null
    var _supportsSignup: Boolean? = null
    // Loops until selectName has no further listed name to return and the else branch breaks out;
    // a repeated key simply overwrites the earlier value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _flowKey = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _recaptchaConfiguration = CaptchaConfigAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> _userLoginId = ValidationRulesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> _password = StringLengthRulesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        4 -> _supportsSignup = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // flowKey is the only required field: if its key never appeared, !! throws
    // NullPointerException, while the other four just stay null.
    return LoginConfiguration(
      flowKey = _flowKey!!,
      recaptchaConfiguration = _recaptchaConfiguration,
      userLoginId = _userLoginId,
      password = _password,
      supportsSignup = _supportsSignup
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginConfiguration) {
    writer.name("flowKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
    writer.name("recaptchaConfiguration")
    CaptchaConfigAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recaptchaConfiguration)
    writer.name("userLoginId")
    ValidationRulesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userLoginId)
    writer.name("password")
    StringLengthRulesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.password)
    writer.name("supportsSignup")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.supportsSignup)
  }
}
