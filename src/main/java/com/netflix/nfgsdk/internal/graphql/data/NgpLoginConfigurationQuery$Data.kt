package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.Query

/**
 * Both fields are nullable, so a response can lack the configuration and the countries
 * independently.
 */
data class `NgpLoginConfigurationQuery$Data`(
        val ngpLoginConfiguration: LoginConfiguration?,
        val countries: List<Country>?
) : Query.Data {
    override fun toString(): String =
            "Data(ngpLoginConfiguration=${ngpLoginConfiguration}, countries=${countries})"
}
