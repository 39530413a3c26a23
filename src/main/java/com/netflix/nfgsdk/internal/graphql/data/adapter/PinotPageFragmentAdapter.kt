/*
 * Parses a page object whose fields depend on its GraphQL runtime type into PinotGamesSdkHomePage,
 * and writes it back. fromJson first scans for __typename and rewinds the reader. If that type is
 * one of the thirteen listed page types, it re-reads the same object through
 * SectionsContainerAdapter; otherwise pinotSectionListPage is null. writeValue emits __typename
 * and, when the section page is present, lets SectionsContainerAdapter write its fields into the
 * same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.PinotGamesSdkHomePage
import com.netflix.nfgsdk.internal.graphql.data.fragment.SectionsContainerAdapter

public object PinotPageFragmentAdapter : Adapter<PinotGamesSdkHomePage> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PinotGamesSdkHomePage {
    var typename: String? = null
    while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        }
    }
    // The type is needed to choose the fragment, so an object lacking __typename fails here with
    // IllegalStateException.
    check(typename != null) { "__typename was not found" }

    // The first pass has moved past the fields, and rewinding lets the fragment adapter read the
    // same object from its start; this needs a reader that can rewind.
    reader.rewind()
    // For example, a typename of PinotDefaultHomePage selects the fragment, while any unlisted
    // type leaves pinotSectionListPage null.
    val pinotSectionListPage =
        if (possibleTypes("CREX_PinotConversationalQuerySearchPage",
        "PinotDefaultBrowsePage", "PinotDefaultEntitySearchPage",
        "PinotDefaultGamesSdkHomePage", "PinotDefaultGamesSdkPage",
        "PinotDefaultHomePage", "PinotDefaultMobileFeedsPage",
        "PinotDefaultPostPlayPage", "PinotDefaultPrePlayPage",
        "PinotDefaultPreQuerySearchPage", "PinotDefaultQuerySearchPage",
        "PinotMessagingDefaultPage", "PinotPausedPlaybackAdPage").evaluate(
        customScalarAdapters.variables(), typename)) {
      SectionsContainerAdapter.fromJson(reader, customScalarAdapters)
    } else null

    return PinotGamesSdkHomePage(
      __typename = typename,
      pinotSectionListPage = pinotSectionListPage
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PinotGamesSdkHomePage
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  public fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PinotGamesSdkHomePage
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.pinotSectionListPage != null) {
      SectionsContainerAdapter.toJson(writer, customScalarAdapters, value.pinotSectionListPage)
    }

  }
}
