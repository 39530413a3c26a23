/*
 * Maps an Account to and from a JSON object holding ownerGuid and isNonMember. fromJson collects
 * the fields by their index in RESPONSE_NAMES until selectName yields no match, and then builds
 * the Account. toJson delegates to writeOwnerMembership, which writes both fields, including
 * isNonMember when it is null.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "UNUSED_ANONYMOUS_PARAMETER")
object OwnerMembershipAdapter : Adapter<Account> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Account {
    var ownerGuid: String? = null
    var isNonMember: Boolean? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ownerGuid = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> isNonMember = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // ownerGuid!! throws when the field was missing; a missing or null isNonMember just stays
    // null.
    return Account(
      ownerGuid = ownerGuid!!,
      isNonMember = isNonMember
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Account) {
    writer.writeOwnerMembership(customScalarAdapters, value)
  }

  fun JsonWriter.writeOwnerMembership(customScalarAdapters: CustomScalarAdapters, value: Account) {
    name("ownerGuid")
    StringAdapter.toJson(this, customScalarAdapters, value.ownerGuid)

    name("isNonMember")
    NullableBooleanAdapter.toJson(this, customScalarAdapters, value.isNonMember)
  }

  /**
   * Position sets the index: ownerGuid is 0 and isNonMember is 1.
   */
  private val RESPONSE_NAMES: List<String> = listOf("ownerGuid", "isNonMember")
}
