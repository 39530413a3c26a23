/*
 * Reads and writes an OnNGPMembershipActiveMode as a JSON object with a single field, account, and
 * passes that field's nested object to OwnerMembershipAdapter wrapped with obj().
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment


import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object AccountAdapter : Adapter<OnNGPMembershipActiveMode> {
  private val NAMES: List<String>  = listOf("account") 

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPMembershipActiveMode {
    var account: Account? = null

    while (true) {
      // selectName gives 0 for account, and any other result ends the scan. A repeated account
      // field yields 0 again, so the last value read wins.
      when (reader.selectName(NAMES)) {
        0 -> account = OwnerMembershipAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If account never appeared, account!! throws a NullPointerException instead of building an
    // object without an account.
    return OnNGPMembershipActiveMode(
        account = account!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPMembershipActiveMode) {
    writer.name("account")
    OwnerMembershipAdapter.obj().toJson(writer, customScalarAdapters, value.account)
  }
}
