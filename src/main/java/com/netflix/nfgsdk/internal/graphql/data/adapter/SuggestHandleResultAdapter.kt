/*
 * Decodes a handle-suggestion result into SuggestHandleResult, whose three optional members
 * correspond to the concrete types NGPPlayer_SuggestedHandle,
 * NGPPlayer_HandleSuggestionsPoolExhaustedError and NGPPlayer_SuggestHandleThottledError. fromJson
 * first scans the object for __typename. For each candidate type it then rewinds the reader and,
 * if the typename matches, lets that type's adapter read the whole object again. Each test names a
 * different single type, so at most one member is filled and the others stay null. writeResult
 * mirrors this: it writes __typename, then the fields of whichever members are present, all into
 * the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.HandleSuggestionsPoolExhaustedError
import com.netflix.nfgsdk.internal.graphql.data.OnNGPPlayerSuggestedHandle
import com.netflix.nfgsdk.internal.graphql.data.SuggestHandleResult
import com.netflix.nfgsdk.internal.graphql.data.SuggestHandleThrottledError

// Dispatches on __typename to the adapter of each possible member type.
object SuggestHandleResultAdapter : Adapter<SuggestHandleResult> {
  private val selectionNames = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuggestHandleResult {
    var typename: kotlin.String? = null
    while (true) {
      when (reader.selectName(selectionNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing __typename fails with IllegalStateException, because every branch below is chosen
    // by it.
    check(typename != null) { "__typename was not found" }
    // Rewinding returns the reader to the start of the object, so the reader must support rewind.
    // It also means each adapter below starts from the first field.
    reader.rewind()

    var suggestedHandle: OnNGPPlayerSuggestedHandle? = null
    var handleSuggestionsPoolExhaustedError: HandleSuggestionsPoolExhaustedError? = null
    var suggestHandleThrottledError: SuggestHandleThrottledError? = null

    if (possibleTypes(
          "NGPPlayer_SuggestedHandle",
        )
        .evaluate(
          customScalarAdapters.variables(),
          typename,
        )
    ) {
      suggestedHandle = RateLimitInfoAdapter.fromJson(reader, customScalarAdapters)
    }

    // This rewind is needed because a matching adapter above may have read to the end of the
    // object. Without it, the next adapter would see no fields.
    reader.rewind()

    // For example, with typename NGPPlayer_HandleSuggestionsPoolExhaustedError the first test
    // fails and this one passes. PoolExhaustedErrorAdapter then reads the object, and the third
    // test fails, so only this member is set.
    if (possibleTypes(
          "NGPPlayer_HandleSuggestionsPoolExhaustedError",
        )
        .evaluate(
          customScalarAdapters.variables(),
          typename,
        )
    ) {
      handleSuggestionsPoolExhaustedError = PoolExhaustedErrorAdapter.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()

    // A typename equal to none of the three names leaves all three members null, and the result
    // carries only __typename.
    if (possibleTypes(
          "NGPPlayer_SuggestHandleThottledError",
        )
        .evaluate(
          customScalarAdapters.variables(),
          typename,
        )
    ) {
      suggestHandleThrottledError = ThrottledErrorAdapter.fromJson(reader, customScalarAdapters)
    }

    return SuggestHandleResult(
      __typename = typename,
      onNGPPlayer_SuggestedHandle = suggestedHandle,
      onNGPPlayer_HandleSuggestionsPoolExhaustedError = handleSuggestionsPoolExhaustedError,
      onNGPPlayer_SuggestHandleThottledError = suggestHandleThrottledError,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestHandleResult) {
    writeResult(writer, customScalarAdapters, value)
  }

  fun writeResult(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuggestHandleResult) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // Each present member is written by its adapter's writeValue right after __typename, with no
    // field name of its own, so its output lands in the same object. Null members write nothing.
    if (value.onNGPPlayer_SuggestedHandle != null) {
      RateLimitInfoAdapter.writeValue(writer, customScalarAdapters, value.onNGPPlayer_SuggestedHandle)
    }
    if (value.onNGPPlayer_HandleSuggestionsPoolExhaustedError != null) {
      PoolExhaustedErrorAdapter.writeValue(writer, customScalarAdapters, value.onNGPPlayer_HandleSuggestionsPoolExhaustedError)
    }
    if (value.onNGPPlayer_SuggestHandleThottledError != null) {
      ThrottledErrorAdapter.writeValue(writer, customScalarAdapters, value.onNGPPlayer_SuggestHandleThottledError)
    }
  }
}
