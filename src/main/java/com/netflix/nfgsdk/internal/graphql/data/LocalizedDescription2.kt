/*
 * Nullable value wrapper whose toString labels it LocalizedDescription rather than its class name.
 */
package com.netflix.nfgsdk.internal.graphql.data

data class LocalizedDescription2(
    val value: String?
) {
    override fun toString(): String = "LocalizedDescription(value=$value)"
}
