/*
 * Converts a polymorphic action object between JSON and AnyAction. fromJson first reads
 * __typename. For each of six action kinds, it then rewinds the reader and, if possibleTypes
 * matches the typename, lets that kind's adapter parse the whole object again; kinds that don't
 * match stay null. toJson mirrors this: it writes __typename, then lets each non-null kind write
 * its own fields into the same object. Because of this the reader must support rewind, as one
 * object may be read up to seven times.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ActionFragmentAdapter : Adapter<AnyAction> {
  /**
   * Only __typename is looked for in the first pass, and the loop ends as soon as selectName
   * returns anything other than 0.
   */
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnyAction {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    val typename = __typename
    // Without __typename no kind can be chosen, so parsing fails here with an
    // IllegalStateException instead of returning an action with every kind null.
    check(typename != null) {
      "__typename was not found"
    }
    // Rewinding returns to the start of the object so the sub-adapter sees every field, including
    // ones the first pass went past. The same reset comes before each later check, because the
    // previous sub-adapter may have consumed the object.
    reader.rewind()
    var onPinotStartGameAction : OnPinotStartGameAction? = null
    // Each check stands alone, so more than one field is filled if the typename matches more than
    // one listed type. For example, typename PinotResumeGameAction fails this PinotStartGameAction
    // check, so onPinotStartGameAction stays null.
    if (possibleTypes("PinotStartGameAction").evaluate(customScalarAdapters.variables(),
          typename)) {
      onPinotStartGameAction = StartGameActionAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    var onPinotResumeGameAction : ResumeGameAction? = null
    if (possibleTypes("PinotResumeGameAction").evaluate(customScalarAdapters.variables(),
          typename)) {
      onPinotResumeGameAction = ResumeGameActionAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    var onPinotNavigateToAchievementsAction : OnPinotNavigateToAchievementsActionData? = null
    if (possibleTypes("PinotNavigateToAchievementsAction").evaluate(
          customScalarAdapters.variables(), typename)) {
      onPinotNavigateToAchievementsAction =
          NavigateToAchievementsAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    var onPinotNavigateToAppStoreAction : OnPinotNavigateToAppStoreAction? = null
    if (possibleTypes("PinotNavigateToAppStoreAction").evaluate(customScalarAdapters.variables(),
          typename)) {
      onPinotNavigateToAppStoreAction = PackageInfoAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    var onPinotNavigateToNetflixAppAction : NavigateToNetflixAppAction? = null
    if (possibleTypes("PinotNavigateToNetflixAppAction").evaluate(
          customScalarAdapters.variables(), typename)) {
      onPinotNavigateToNetflixAppAction =
          NavigateToNetflixAppAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    var onPinotNavigateToDisplayPageAction : OnPinotNavigateToDisplayPageActionData? = null
    if (possibleTypes("PinotNavigateToDisplayPageAction").evaluate(
          customScalarAdapters.variables(), typename)) {
      onPinotNavigateToDisplayPageAction =
          NavigateToDisplayPageAdapter.fromJson(reader, customScalarAdapters)
    }
    return AnyAction(
      __typename = typename,
      onPinotStartGameAction = onPinotStartGameAction,
      onPinotResumeGameAction = onPinotResumeGameAction,
      onPinotNavigateToAchievementsAction = onPinotNavigateToAchievementsAction,
      onPinotNavigateToAppStoreAction = onPinotNavigateToAppStoreAction,
      onPinotNavigateToNetflixAppAction = onPinotNavigateToNetflixAppAction,
      onPinotNavigateToDisplayPageAction = onPinotNavigateToDisplayPageAction,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AnyAction,
  ) {
    // No beginObject or endObject call appears here, so the enclosing object is opened and closed
    // outside this method. __typename goes first, then each non-null kind adds its fields in the
    // order fromJson checks them.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val onPinotStartGameAction = value.onPinotStartGameAction
    if (onPinotStartGameAction != null) {
      StartGameActionAdapter.toJson(writer, customScalarAdapters, onPinotStartGameAction)
    }
    val onPinotResumeGameAction = value.onPinotResumeGameAction
    if (onPinotResumeGameAction != null) {
      ResumeGameActionAdapter.toJson(writer, customScalarAdapters, onPinotResumeGameAction)
    }
    val onPinotNavigateToAchievementsAction = value.onPinotNavigateToAchievementsAction
    if (onPinotNavigateToAchievementsAction != null) {
      NavigateToAchievementsAdapter.toJson(writer, customScalarAdapters,
          onPinotNavigateToAchievementsAction)
    }
    val onPinotNavigateToAppStoreAction = value.onPinotNavigateToAppStoreAction
    if (onPinotNavigateToAppStoreAction != null) {
      PackageInfoAdapter.toJson(writer, customScalarAdapters, onPinotNavigateToAppStoreAction)
    }
    val onPinotNavigateToNetflixAppAction = value.onPinotNavigateToNetflixAppAction
    if (onPinotNavigateToNetflixAppAction != null) {
      NavigateToNetflixAppAdapter.toJson(writer, customScalarAdapters,
          onPinotNavigateToNetflixAppAction)
    }
    val onPinotNavigateToDisplayPageAction = value.onPinotNavigateToDisplayPageAction
    if (onPinotNavigateToDisplayPageAction != null) {
      NavigateToDisplayPageAdapter.toJson(writer, customScalarAdapters,
          onPinotNavigateToDisplayPageAction)
    }
  }

  const val VERSION: Int = 8
}
