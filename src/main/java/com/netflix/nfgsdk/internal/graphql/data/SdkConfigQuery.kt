/*
 * Defines an Apollo GraphQL query that carries one nullable NGPSdkConfigParams input.
 * serializeVariables writes that input through AndroidParamsInputAdapter, and the response is read
 * by SdkConfigAdapter along SdkConfigSelections. equals, hashCode and toString depend on params
 * alone.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SdkConfigAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SdkConfigSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSdkConfigParams
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.AndroidParamsInputAdapter

public class SdkConfigQuery(
  public val params: NGPSdkConfigParams?
) : Query<Query.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // The params name is written even when params is null.
    writer.name("params")
    // nullable() writes a null params as JSON null, and obj() lets AndroidParamsInputAdapter write
    // a non-null value as an object.
    AndroidParamsInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, params)
  }

  /**
   * The unchecked cast widens SdkConfigAdapter to match the declared Query<Query.Data>.
   */
  public override fun adapter(): Adapter<Query.Data> = SdkConfigAdapter.obj() as Adapter<Query.Data>

  public override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = QueryType.type
      )
      .selections(
          SdkConfigSelections.sdkConfigSelections
      ).build()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SdkConfigQuery) return false
    if (params != other.params) return false
    return true
  }

  public override fun hashCode(): Int {
    // A null params hashes to 0. This matches equals, which treats two null params as equal.
    var result = params?.hashCode() ?: 0
    return result
  }

  /**
   * The label is NgpSdkConfigQuery, not the class name.
   */
  public override fun toString(): String = "NgpSdkConfigQuery(params=$params)"

  public companion object {
    public val OPERATION_ID: String =
        "025c2400-9a68-4886-96cc-8db2791cc9ed"

    public val OPERATION_NAME: String = "NgpSdkConfig"
  }
}
