/*
 * Press handler data: a __typename and a required AnyAction fragment.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

data class OnPress(
    val __typename: String,
    val anyAction: AnyAction
)
