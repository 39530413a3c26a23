package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Schema input EmptyInputB with no fields: EmptyInputAdapterB writes it as an empty object.
 */
class EmptyInputB
