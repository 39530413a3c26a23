package com.netflix.nfgsdk.internal.graphql.data.type

/**
 * Schema input RankedCardInput with no fields: RankedCardInputAdapter writes it as an empty object.
 */
class RankedCardInput
