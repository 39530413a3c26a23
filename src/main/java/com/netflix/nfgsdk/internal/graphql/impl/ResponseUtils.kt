/*
 * Inspects an ApolloResponse for a permission error and for the server trace id. It offers both as
 * extension functions and again through the ResponseUtils object, whose methods just delegate for
 * callers that pass the response as an argument.
 */
package com.netflix.nfgsdk.internal.graphql.impl

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.network.http.HttpInfo

/**
 * The result is true if any error's extensions map has "errorType" equal to "PERMISSION_DENIED";
 * null errors or extensions give false.
 */
internal fun ApolloResponse<*>.hasPermissionDenied() = errors?.firstOrNull {
    it.extensions?.get("errorType") == "PERMISSION_DENIED"
} != null

internal fun ApolloResponse<*>.extractTraceId(): String? {
    // The result is null when the response carries no HttpInfo; otherwise it is the value of the
    // first header named exactly "x-netflix-traceid", matched case-sensitively.
    val context = executionContext[HttpInfo] ?: return null
    return context.headers.firstOrNull { it.name == "x-netflix-traceid" }?.value
}

/**
 * The same checks for callers that pass the response as an argument.
 */
internal object ResponseUtils {
    fun hasPermissionDenied(response: ApolloResponse<*>): Boolean = response.hasPermissionDenied()

    fun extractTraceId(response: ApolloResponse<*>): String? = response.extractTraceId()
}
