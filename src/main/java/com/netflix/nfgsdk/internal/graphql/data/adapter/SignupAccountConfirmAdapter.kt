/*
 * Maps the "ngpSignupAccountConfirm" field of a SignupAccountConfirmHolder and passes the nested
 * object to SignupAccountAdapter, wrapped so that the object is buffered and may be null. It also
 * holds a lazily built, cached character keystream. xorDecode combines a string with that
 * keystream position by position, fetching it through getXorKey.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirm
import com.netflix.nfgsdk.internal.graphql.data.SignupAccountConfirmHolder

object SignupAccountConfirmAdapter : Adapter<SignupAccountConfirmHolder> {
  const val SIZE = 8

  private val fieldNames: List<String> = listOf(
  "ngpSignupAccountConfirm"
  )

  private var xorKey: CharArray? = null

  // Builds the keystream on first use and caches it.
  fun getXorKey(): CharArray = xorKey.let { value ->
    if(value != null) value else {
        
        // The array has 32767 entries, so xorDecode works on strings up to that length; longer
        // input would index past the end.
        val array = CharArray(32767)
        var prev = 3
        for(i in array.indices) {
          // Each entry depends on the previous one and its index, and % 63 keeps every value in
          // 0..62, since all terms are non-negative.
          prev = (prev + (prev xor i) + 11) % 63
          array[i] = prev.toChar()
        }
        
        // The array is cached on the object. Concurrent first calls may each build one, but the
        // build is deterministic, so the arrays hold the same values.
        xorKey = array
    array
    }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SignupAccountConfirmHolder {
    var signupAccountConfirm: SignupAccountConfirm? = null
    while(true) {
      when (reader.selectName(fieldNames)) {
        0 -> {
          signupAccountConfirm = SignupAccountAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          continue
        }
        else -> break
      }
    }
    
    return SignupAccountConfirmHolder(
      signupAccountConfirm = signupAccountConfirm
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SignupAccountConfirmHolder) {
    writer.name("ngpSignupAccountConfirm")
    SignupAccountAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.signupAccountConfirm)
  }

  // XORs each character with the keystream at the same position.
  fun xorDecode(s: String): String {
    val k = getXorKey()
    val ret = CharArray(s.length)
    val im = s.toCharArray()
    for(i in ret.indices) {
        // ret[i] is still 0 here, so the sum equals im[i] xor k[i].
        ret[i] = (ret[i].code + (im[i].code xor k[i].code)).toChar()
    }
    return String(ret)
  }

}
