/*
 * Holds a developer's name, which may be absent.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class Developer(val name: String?)
