package com.netflix.nfgsdk.internal.cloudsave.handlers

import java.util.UUID

/**
 * Request ids sent with GraphQL calls so client and server logs can be matched.
 */
object RequestIdGenerator {
    @JvmStatic
    fun newRequestUuid(): String = UUID.randomUUID().toString()
}
