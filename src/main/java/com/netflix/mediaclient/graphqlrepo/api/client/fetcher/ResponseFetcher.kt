package com.netflix.mediaclient.graphqlrepo.api.client.fetcher

import com.android.volley.Request

/**
 * How a GraphQL call is fetched: the Volley priority its request runs at. GraphQLRepositoryImpl
 * sends it as the priority header (its [toString], the priority's name).
 */
open class ResponseFetcher(val priority: Request.Priority) {

    override fun toString(): String = priority.name

    /** The default fetcher (normal priority); callers name it `ResponseFetcher` or `ResponseFetcher.DEFAULT`. */
    companion object DEFAULT : ResponseFetcher(Request.Priority.NORMAL)
}
