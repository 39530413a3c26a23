/*
 * Describes the Achievements GraphQL query for the Apollo runtime. It takes no variables and is
 * known by a fixed operation ID and name. Responses are parsed by NgpAchievementsAdapter into
 * NgpAchievements. The expected shape comes from the compiled AchievementsSelections under a root
 * "data" field of the query type, so no query text is carried.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpAchievementsAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.AchievementsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

public class AchievementsQuery() : Query<NgpAchievements> {
  public override fun id(): String = OPERATION_ID

  public override fun name(): String = OPERATION_NAME

  /**
   * Always throws, since the operation keeps no query text and is known only by OPERATION_ID.
   */
  public override fun document(): String = throw IllegalStateException("The query document was removed from this operation. "
      + "Use generateQueryDocument.set(true) if you need it")

  public override fun adapter(): Adapter<NgpAchievements> = NgpAchievementsAdapter.obj()

  public override fun rootField(): CompiledField =
      CompiledField.Builder(
    name = "data",
    type = QueryType.type
  )
      .selections(AchievementsSelections.achievementsSelections)
      .build()

  /**
   * Writes nothing because this query has no variables.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  public companion object {
    public const val OPERATION_ID: String = "16a65621-21f5-4d32-8f48-0252bbf12995"

    public const val OPERATION_NAME: String = "Achievements"
  }
}
