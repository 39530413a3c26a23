/*
 * Defines a variable-free Apollo query whose response LoginConfigurationQueryAdapter parses into
 * the nested Data class. rootField gives the client the data field of QueryType, with
 * LoginConfigurationSelections beneath it. The operation is sent by OPERATION_ID and
 * OPERATION_NAME, because document() has no text to return.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.LoginConfigurationQueryAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.LoginConfigurationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.QueryType

class NgpLoginConfigurationQuery : Query<NgpLoginConfigurationQuery.Data> {
  /**
   * Writes nothing; the query declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Parses the response into NgpLoginConfigurationQuery.Data.
   */
  override fun adapter(): Adapter<NgpLoginConfigurationQuery.Data> = LoginConfigurationQueryAdapter.obj()

  /**
   * Builds the root field named data, of QueryType, with LoginConfigurationSelections describing
   * the nested fields.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(LoginConfigurationSelections.selections).build()

  /**
   * Always throws IllegalStateException, so code that needs the query text cannot use this
   * operation.
   */
  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  companion object {
    const val OPERATION_ID: String = "dda1e251-a386-42ed-916b-388209f46a2c"

    /**
     * The name of this operation. It is the same as the simple name of the class without the "Query" suffix
     */
    const val OPERATION_NAME: String = "NgpLoginConfiguration"
  }

  /**
   * Both fields are nullable, so a response may lack the login configuration or the country list,
   * each independently of the other.
   */
  data class Data(
    val ngpLoginConfiguration: LoginConfiguration?,
    val countries: List<Country>?
  ) : Query.Data {
    /**
     * Prints both fields, and a null field shows as the text null.
     */
    override fun toString(): String =
        "Data(ngpLoginConfiguration=${ngpLoginConfiguration}, countries=${countries})"
  }
}
