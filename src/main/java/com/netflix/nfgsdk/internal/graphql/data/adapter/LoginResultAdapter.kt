/*
 * Parses a login result into a Login with three branches, each filled only when __typename matches
 * LoginSuccess, LoginFailure or NGPSignupRequired. fromJson scans for __typename, then for each
 * branch rewinds and, on a match, lets that branch's adapter read the whole object. toJson writes
 * __typename and then every non-null branch into the same object. The rewinds between branches
 * matter, because a branch that ran leaves the reader past its fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.Login
import com.netflix.nfgsdk.internal.graphql.data.LoginFailure
import com.netflix.nfgsdk.internal.graphql.data.LoginSuccess
import com.netflix.nfgsdk.internal.graphql.data.SignupRequired

object LoginResultAdapter : Adapter<Login> {
  const val SIZE = 8

  private val fieldNames: List<String> = listOf(
  "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Login {
    var typename: String? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          typename = StringAdapter.fromJson(reader, customScalarAdapters)
          continue
        }
        else -> break
      }
    }
    // Without a typename none of the branches can be chosen, so parsing fails with
    // IllegalStateException.
    if (typename == null) throw IllegalStateException("__typename was not found")
    reader.rewind()
    
    var onLoginSuccess: LoginSuccess? = null
    if(possibleTypes("LoginSuccess").evaluate(customScalarAdapters.variables(), typename)) {
      onLoginSuccess = AccountDataAdapter2.fromJson(reader, customScalarAdapters)
    }
    // The rewind runs even when the branch above was skipped, so the next branch always starts at
    // the object's beginning.
    reader.rewind()
    
    var onLoginFailure: LoginFailure? = null
    if(possibleTypes("LoginFailure").evaluate(customScalarAdapters.variables(), typename)) {
      onLoginFailure = ErrorAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    
    var onNGPSignupRequired: SignupRequired? = null
    if(possibleTypes("NGPSignupRequired").evaluate(customScalarAdapters.variables(), typename)) {
      onNGPSignupRequired = FlowStateFieldAdapter.fromJson(reader, customScalarAdapters)
    }
    
    // For example, typename "LoginFailure" yields onLoginFailure from ErrorAdapter, while
    // onLoginSuccess and onNGPSignupRequired stay null.
    return Login(
      __typename = typename,
      onLoginSuccess = onLoginSuccess,
      onLoginFailure = onLoginFailure,
      onNGPSignupRequired = onNGPSignupRequired
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Login) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    
    if(value.onLoginSuccess != null) {
      AccountDataAdapter2.toJson(writer, customScalarAdapters, value.onLoginSuccess)
    }
    
    if(value.onLoginFailure != null) {
      ErrorAdapter.toJson(writer, customScalarAdapters, value.onLoginFailure)
    }
    
    if(value.onNGPSignupRequired != null) {
      FlowStateFieldAdapter.toJson(writer, customScalarAdapters, value.onNGPSignupRequired)
    }
  }
}
