package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Schema input EmptyInputA with no fields: EmptyInputAdapterA writes it as an empty object.
 */
class EmptyInputA
