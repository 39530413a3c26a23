/*
 * Wraps an optional full handle; toString reports the class as Handle.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Handle2(
    val fullHandle: String?
) {
    override fun toString(): String = "Handle(fullHandle=$fullHandle)"
}
