/*
 * Converts a profile-switch success object between JSON and OnNGPProfileSwitchSuccess, handing the
 * access token, profile and user to their own object adapters. fromJson takes keys in any order
 * and builds the result once selectName stops matching. toJson always writes the three keys in a
 * fixed order. Neither method opens or closes the surrounding object, so callers wrap this
 * adapter, for example with obj().
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AccessToken
import com.netflix.nfgsdk.internal.graphql.data.AuthenticatedUser
import com.netflix.nfgsdk.internal.graphql.data.NgpProfile
import com.netflix.nfgsdk.internal.graphql.data.OnNGPProfileSwitchSuccess

public object AuthDataAdapter : Adapter<OnNGPProfileSwitchSuccess> {
  /**
   * selectName returns positions in this list, so reordering it means renumbering the when
   * branches in fromJson.
   */
  private val FIELD_NAMES = listOf("accessToken", "ngpProfile", "ngpAuthenticatedUser")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnNGPProfileSwitchSuccess {
    var accessToken: AccessToken? = null
    var ngpProfile: NgpProfile? = null
    var ngpAuthenticatedUser: AuthenticatedUser? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> accessToken = TokenAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> ngpProfile = NgpProfileAdapter.obj().fromJson(reader, customScalarAdapters)
        // The user may be JSON null, which nullable() turns into a Kotlin null.
        2 -> ngpAuthenticatedUser = AuthenticatedUserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // accessToken and ngpProfile are required: if either key was absent, the !! throws
    // NullPointerException.
    return OnNGPProfileSwitchSuccess(
      accessToken = accessToken!!,
      ngpProfile = ngpProfile!!,
      ngpAuthenticatedUser = ngpAuthenticatedUser
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnNGPProfileSwitchSuccess,
  ) {
    writer.name("accessToken")
    TokenAdapter.obj().toJson(writer, customScalarAdapters, value.accessToken)

    writer.name("ngpProfile")
    NgpProfileAdapter.obj().toJson(writer, customScalarAdapters, value.ngpProfile)

    writer.name("ngpAuthenticatedUser")
    AuthenticatedUserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ngpAuthenticatedUser)
  }
}
