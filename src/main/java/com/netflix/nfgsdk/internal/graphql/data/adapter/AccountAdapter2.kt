/*
 * Converts between AccountData3 and a JSON object that holds one "account" key, in both
 * directions. The nested account object is handed to TypenameWithFragmentAdapter. Reading loops
 * over keys until selectName stops returning 0, then requires that the field was found. Writing
 * emits the same single key and its value.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AccountData3
import com.netflix.nfgsdk.internal.graphql.data.AccountInfo

object AccountAdapter2 : Adapter<AccountData3> {
  private val FIELD_NAMES: List<String> = listOf("account")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AccountData3 {
    var account_: AccountInfo? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) wraps the nested adapter so that the inner JSON object is opened, buffered and
        // closed around it. The buffering lets that adapter read the object more than once.
        0 -> account_ = TypenameWithFragmentAdapter.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // If no "account" key was read, this throws NullPointerException, so such a response fails
    // instead of producing AccountData3.
    account_!!
    return AccountData3(
      account = account_
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: AccountData3
  ) {
    writeValue(writer, customScalarAdapters, value_)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: AccountData3
  ) {
    writer.name("account")
    TypenameWithFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value_.account)
  }
}
