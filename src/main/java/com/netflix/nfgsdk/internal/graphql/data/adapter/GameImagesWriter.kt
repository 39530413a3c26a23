/*
 * Writes the variables of a PinotGameDetailPageQuery as JSON: the integer gameId followed by four
 * image-parameter objects. The class holds only a static helper. writeImageParams writes
 * name/value pairs into an object the caller has already opened, and nests each ImageParams value
 * as its own object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.ImageParamsAdapter

// Writes the game id and the image parameters of a PinotGameDetailPageQuery
abstract class GameImagesWriter : Adapter<PinotGameDetailPageQuery> {
  companion object {
    @JvmStatic
    fun writeImageParams(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotGameDetailPageQuery) {
      writer.name("gameId")
      IntAdapter.toJson(writer, customScalarAdapters, value.gameId)
      writer.name("imageParamsForGamesIcon")
      // obj(false) wraps ImageParamsAdapter so each value is written between its own begin-object
      // and end-object, without buffering. These adapters are not nullable, so each
      // image-parameter value must be set.
      ImageParamsAdapter.obj(false).toJson(writer, customScalarAdapters, value.imageParamsForGamesIcon)
      writer.name("imageParamsForGamesBillboardBackground")
      ImageParamsAdapter.obj(false).toJson(writer, customScalarAdapters, value.imageParamsForGamesBillboardBackground)
      writer.name("imageParamsForLandscapeGamesBillboardBackground")
      ImageParamsAdapter.obj(false).toJson(writer, customScalarAdapters, value.imageParamsForLandscapeGamesBillboardBackground)
      writer.name("imageParamsForGamesTrailerStillImage")
      ImageParamsAdapter.obj(false).toJson(writer, customScalarAdapters, value.imageParamsForGamesTrailerStillImage)
    }
  }
}
