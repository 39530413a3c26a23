package com.netflix.depp.api

import com.apollographql.apollo3.api.Fragment

/**
 * One element of a server-driven page (a page, a section or an entity) with the GraphQL fragment
 * it was built from.
 */
interface ServerElement {
    val data: Fragment.Data
}
